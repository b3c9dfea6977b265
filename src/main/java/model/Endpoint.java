/*
 * Gson-mapped JSON entry that holds an alias, a weight and a list of Port entries; the weight is
 * kept as a string, and all three are exposed read-only.
 */
package model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Endpoint {

    @SerializedName("alias")
    private String alias;
    @SerializedName("weight")
    private String weight;
    @SerializedName("ports")
    private List<Port> ports;

    public String getAlias() {
        return alias;
    }

    public List<Port> getPorts() {
        return ports;
    }

    public String getWeight() {
        return weight;
    }
}
