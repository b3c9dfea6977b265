package provider;

import channel.CommunicationChannel;

import connection.DeviceSdkConnection;
import connection.TcpConnection;

import device.Device;

import factory.ServiceFactory;

import locator.ServiceLocator;

import java.security.InvalidParameterException;

import sibs.pedsdkandroidlib.framework.payment.PaymentProvider;
import sibs.pedsdkandroidlib.framework.payment.PaymentProviderLive;
import sibs.pedsdkandroidlib.framework.payment.PaymentProviderTest;
import sibs.pedsdkandroidlib.framework.payment.options.ProviderMode;
import sibs.pedsdkandroidlib.sdk.ped.PedFactory;
import sibs.pedsdkandroidlib.sdk.services.communication.BluetoothProviderFactory;
import sibs.pedsdkandroidlib.sdk.services.communication.PedProviderFactory;
import sibs.pedsdkandroidlib.sdk.services.communication.TcpProviderFactory;
import sibs.pedsdkandroidlib.sdk.services.communication.host.HttpProviderFactory;

/**
 * Builds the payment provider for a ProviderMode. Creating the module registers the factories
 * of the host client and the PED channels in ServiceLocator.
 */
public class PaymentProviderModule implements ServiceFactory<PaymentProvider> {

    public PaymentProviderModule() {
        ServiceLocator.register(EndpointConfigClient.class, new HttpProviderFactory());
        ServiceLocator.register(DeviceSdkConnection.class, new PedProviderFactory());
        ServiceLocator.register(TcpConnection.class, new TcpProviderFactory());
        ServiceLocator.register(CommunicationChannel.class, new BluetoothProviderFactory());
        ServiceLocator.register(Device.class, new PedFactory());
    }

    /**
     * Without arguments no provider is built; the mode must be passed to choose one.
     */
    @Override
    public PaymentProvider create() {
        return null;
    }

    /**
     * args[0] is the ProviderMode. PRODUCTION gets the live host, TEST and MOCK the test host.
     * Both start the round robin of host endpoints.
     */
    @Override
    public PaymentProvider create(Object... args) {
        if (args == null || args.length < 1) throw new InvalidParameterException("wrong parameters");

        ProviderMode mode = (ProviderMode) args[0];
        if (mode == ProviderMode.PRODUCTION) {
            return new PaymentProviderLive(true);
        }
        return new PaymentProviderTest(true);
    }
}
