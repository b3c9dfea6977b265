package sibs.pedsdkandroidlib.framework.payment;

import locator.ServiceLocator;

import provider.EndpointConfigClient;

/**
 * Payment provider of ProviderMode.TEST and MOCK: the live provider, talking to the test payment
 * host of ApplicationLib.getEnv().
 */
public class PaymentProviderTest extends PaymentProviderLive {

    public PaymentProviderTest(Boolean executeRROnInit) {
        super(executeRROnInit);
    }

    /**
     * Runs during the super constructor, so it uses no field of this class.
     */
    @Override
    public EndpointConfigClient CreateHostProvider() {
        return ServiceLocator.create(EndpointConfigClient.class, false);
    }
}
