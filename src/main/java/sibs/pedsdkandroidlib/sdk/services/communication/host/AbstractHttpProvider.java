/*
 * Sends host requests through the shared WebServiceClient. Each subclass supplies getURL, which
 * turns a relative path into a full address, and both request methods resolve the path through it
 * before they call the client.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.host;

import mpos.core.WebServiceClient;

import provider.EndpointConfigClient;

import sibs.pedsdkandroidlib.framework.utils.Logging;

public abstract class AbstractHttpProvider implements EndpointConfigClient {

    /**
     * Called anew on each request, so the URL is never cached here.
     */
    public abstract String getURL(String path);

    // Get the HTTPS Request

    @Override
    public String request(String path, String data, int timeOutMillis, String contentType) {
        String url = getURL(path);
        return WebServiceClient.getInstance().postRequest(url, data, contentType, timeOutMillis);
    }


    @Override
    public String sdkEndpointConfigRequest(String path, int timeOutMillis) {
        String url = getURL(path);
        String response = WebServiceClient.getInstance().fetchSdkConfig(url, timeOutMillis);
        Logging.log("ENDPOINT_RESILIENCE", "AbstractHttpProvider::sdkEndpointConfigRequest : response = " + response);
        return response;
    }

}
