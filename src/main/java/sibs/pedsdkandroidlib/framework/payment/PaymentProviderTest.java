package sibs.pedsdkandroidlib.framework.payment;

import locator.ServiceLocator;

import provider.EndpointConfigClient;

import sibs.pedsdkandroidlib.framework.payment.data.PaymentInfo;

/**
 * Payment provider of ProviderMode.TEST and MOCK: it talks to the test payment host of
 * ApplicationLib.getEnv().
 */
public class PaymentProviderTest extends AbstractPaymentProvider {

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

    /**
     * Runs process on a new thread, so the caller is not blocked while the native core works.
     */
    @Override
    public void processAsync(PaymentInfo message) {
        new Thread(() -> process(message)).start();
    }

    @Override
    public Runnable cancelAsync() {
        return this::cancel;
    }
}
