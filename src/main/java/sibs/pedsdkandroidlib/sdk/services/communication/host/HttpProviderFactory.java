/*
 * Picks the host provider for the environment: a true first argument to create gives the live
 * provider, and false gives the test provider.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.host;

import factory.ServiceFactory;

import provider.EndpointConfigClient;

public class HttpProviderFactory implements ServiceFactory<EndpointConfigClient> {

    @Override
    public EndpointConfigClient create() {
        return null;
    }

    @Override
    public EndpointConfigClient create(Object... params) {

        if (params == null || params.length < 1) {
            throw new IllegalArgumentException("wrong parameters");
        }

        // A non-Boolean first argument fails this cast, and a null one fails when it is unboxed
        // below.
        Boolean isProduction = (Boolean) params[0];

        return isProduction ? new HttpProviderLive() : new HttpProviderTest();
    }

}
