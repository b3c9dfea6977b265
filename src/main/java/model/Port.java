/*
 * Gson-mapped JSON pair of a port and its weight, both read as strings.
 */
package model;

import com.google.gson.annotations.SerializedName;

public class Port {
    @SerializedName("port")
    private String port;
    @SerializedName("weight")
    private String weight;

    public String getPort() {
        return port;
    }

    public String getWeight() {
        return weight;
    }
}
