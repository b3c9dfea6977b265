/*
 * Picks the hardware backend on each createImpl call, based on whether the HAL package is present,
 * and gives either backend the same context and callbacks.
 */
package sibs.pedsdkandroidlib.sdk.services.communication;

import android.content.Context;

import sibs.pedsdkandroidlib.framework.utils.Logging;
import sibs.pedsdkandroidlib.sdk.services.communication.hal.HalCommunication;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.CallbacksResponse;
import sibs.pedsdkandroidlib.sdk.services.communication.dorvovan.DorvoVanBusiness;

public class HardwareFactory {
    private final Context context;
    private final CallbacksResponse callbackResponse;

    public HardwareFactory(final Context context,
                           final CallbacksResponse callbackResponse) {
        this.context = context;
        this.callbackResponse = callbackResponse;
    }

    /**
     * HAL is used whenever its package is installed and enabled; otherwise Dorvovan is used.
     */
    public HardwareBusiness createImpl() {
        if (HardwareUtil.isHalAvailable()) {
            Logging.log("PED_PROVIDER", "HardwareFactory::createImpl: using provider HAL1");
            return new HalBusiness(context, callbackResponse);
        } else {
            Logging.log("PED_PROVIDER", "PedProvider::createService: using provider Dorvovan");
            // This reset runs only on the fallback path, before DorvoVanBusiness is built. The HAL
            // path keeps whatever HalCommunication.getInstance returns.
            HalCommunication.resetInstance();
            return new DorvoVanBusiness(context, callbackResponse);
        }
    }
}
