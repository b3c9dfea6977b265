package sibs.pedsdkandroidlib.framework.payment;

import locator.ServiceLocator;

import provider.EndpointConfigClient;

import sibs.pedsdkandroidlib.framework.payment.data.PaymentInfo;

/**
 * Payment provider of ProviderMode.PRODUCTION: it talks to the production payment host.
 */
public class PaymentProviderLive extends AbstractPaymentProvider {

    public PaymentProviderLive(Boolean executeRROnInit) {
        super(executeRROnInit);
    }

    /**
     * Runs during the super constructor, so it uses no field of this class.
     */
    @Override
    public EndpointConfigClient CreateHostProvider() {
        return ServiceLocator.create(EndpointConfigClient.class, true);
    }

    /**
     * Runs process on a new thread, so the caller is not blocked while the native core works. The
     * thread takes processNative's class lock first, so the PED connects only once the previous
     * payment has ended (its PED disconnected), even when started from its onPaymentResult.
     */
    @Override
    public void processAsync(PaymentInfo message) {
        new Thread(() -> {
            synchronized (AbstractPaymentProvider.class) {
                process(message);
            }
        }).start();
    }

    @Override
    public Runnable cancelAsync() {
        return this::cancel;
    }
}
