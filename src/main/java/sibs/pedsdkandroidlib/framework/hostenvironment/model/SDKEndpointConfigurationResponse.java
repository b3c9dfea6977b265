/*
 * Gson-annotated model of the endpoint configuration JSON, holding only the serviceEndpoints
 * object; HostConfigurationManager parses into it and can serialize it back before hashing and
 * encrypting.
 */
package sibs.pedsdkandroidlib.framework.hostenvironment.model;

import com.google.gson.annotations.SerializedName;

public class SDKEndpointConfigurationResponse {

    @SerializedName("serviceEndpoints")
    private ServiceEndpoints serviceEndpoints;

    /**
     * @return the serviceEndpoints
     */
    public ServiceEndpoints getServiceEndpoints() {
        return serviceEndpoints;
    }

    /**
     * @param serviceEndpoints
     *        the serviceEndpoints to set
     */
    public void setServiceEndpoints(ServiceEndpoints serviceEndpoints) {
        this.serviceEndpoints = serviceEndpoints;
    }
}
