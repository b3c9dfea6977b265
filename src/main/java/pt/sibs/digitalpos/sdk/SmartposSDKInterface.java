/*
 * Declares the SDK's start and print operations with do-nothing defaults that an implementation
 * such as PosSdkBridge overrides.
 */
package pt.sibs.digitalpos.sdk;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import pt.sibs.digitalpos.sdk.model.PrinterSDKResult;

import sibs.pedsdkandroidlib.sdk.services.communication.dorvovan.model.PrinterLine;

public interface SmartposSDKInterface {

    default void start(Application application) {
    }

    default MutableLiveData<PrinterSDKResult> print(List<PrinterLine> printerLineList) {
        // Callers get null, not LiveData, unless the implementation overrides print.
        return null;
    }
}
