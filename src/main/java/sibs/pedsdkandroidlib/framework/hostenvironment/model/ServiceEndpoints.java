/*
 * Gson-annotated holder for the fingerprintList and siteList arrays of the endpoint configuration,
 * with plain getters and setters.
 */
package sibs.pedsdkandroidlib.framework.hostenvironment.model;

import model.SiteConfig;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ServiceEndpoints {

    /**
     * Replaced by the resource fingerprint array when HostConfigurationManager loads its bundled
     * default configuration.
     */
    @SerializedName("fingerprintList")
    private List<String>      fingerprintList;

    @SerializedName("siteList")
    private List<SiteConfig>  siteList;

    public List<String> getFingerprintList() {
        return fingerprintList;
    }


    public List<SiteConfig> getSiteList() {

        return siteList;
    }


    public void setFingerprintList(List<String> fingerprintList) {
        this.fingerprintList = fingerprintList;
    }


    public void setSiteList(List<SiteConfig> siteList) {
        this.siteList = siteList;
    }
}
