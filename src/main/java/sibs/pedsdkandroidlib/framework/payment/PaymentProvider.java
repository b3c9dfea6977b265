/*
 * Declares the operations a payment provider offers: starting and cancelling payments, managing
 * paired devices, reversals and captures, terminal and network settings, authentication and root
 * checks. AbstractPaymentProvider implements all of them except cancelAsync, which its subclasses
 * must supply.
 */
package sibs.pedsdkandroidlib.framework.payment;

import device.PairedDevice;

import android.content.Context;

import java.util.List;

import sibs.pedsdkandroidlib.framework.payment.data.PaymentInfo;
import sibs.pedsdkandroidlib.framework.payment.data.TerminalConfiguration;
import sibs.pedsdkandroidlib.framework.payment.data.privatenetwork.PrivateNetworkRangeSDKData;

public interface PaymentProvider {
    void process(PaymentInfo message);
    void getCoreDeviceInfo();
    /**
     * Calling this directly skips what process does first in AbstractPaymentProvider: recording
     * the payment on ProviderManager and setting the data directory.
     */
    void processNative(int domainType, int connectionType, String path, PaymentInfo paymentInfo);
    void getReversals();
    void deleteReversal(String request);
    void cancel();
    void getMBSpotService();
    void isMBSpotServiceAvailable();
    void setDefaultDevice(final PairedDevice pairedDevice);
    void setPedList(List<PairedDevice> list);
    PairedDevice getDefaultDevice();
    void setPrivateNetwork(List<PrivateNetworkRangeSDKData> list);
    void getCaptures();
    void deleteCapture(String request);
    void printMessage(String message);
    void setTerminalConfiguration(final TerminalConfiguration request);
    void testCommunications();
    void getCancellationScheduleTime();
    void changeContext(Context context);
    boolean isRooted();
    boolean isRootedWithoutBusyBox();

    void sdkAuthentication(String authData);

    Runnable cancelAsync();
}
