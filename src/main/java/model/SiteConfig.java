/*
 * Gson-mapped JSON root that names a site and lists its Endpoint entries, each of which carries
 * its own ports.
 */
package model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SiteConfig {

    @SerializedName("site")
    private String site;

    @SerializedName("endpoints")
    private List<Endpoint> endpoints;



    public List<Endpoint> getEndpoints() {
        return endpoints;
    }

    public String getSite() {
        return site;
    }
}
