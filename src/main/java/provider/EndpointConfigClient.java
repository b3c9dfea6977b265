package provider;

/**
 * Client of the payment host: the core's requests and the SDK endpoint configuration.
 */
public interface EndpointConfigClient {
    String request(String path, String data, int timeOutMillis, String contentType);

    String sdkEndpointConfigRequest(String path, int timeOutMillis);
}
