/*
 * Starts a print job by sending the printer lines as JSON through ProviderManager, or reports an
 * error at once when there is nothing to print. Nothing is posted here when lines are sent; only
 * the empty path writes to the LiveData.
 */
package printing;

import pos.core.ProviderManager;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import java.lang.ref.WeakReference;
import java.util.List;

import pt.sibs.digitalpos.sdk.model.PrinterSDKResult;

import sibs.pedsdkandroidlib.framework.helpers.JsonBuilder;
import sibs.pedsdkandroidlib.sdk.services.communication.dorvovan.model.PrinterLine;

public class PrinterController {

    public static final Integer ZERO = 0;
    public static final Integer ONE = 1;

    /**
     * Overwritten on every print call before the list is checked, so it holds the latest caller's
     * context even when the list is empty.
     */
    public WeakReference<Context> context;

    public void print(List<PrinterLine> printerLines, WeakReference<Context> context, MutableLiveData<PrinterSDKResult> printerSDKResultLiveData) {
        PrinterSDKResult printerSDKResult = new PrinterSDKResult();
        this.context = context;
        // A null or empty list is the only case reported here: an ERROR result with result false,
        // delivered through postValue, which can be called from any thread and hands the value to
        // observers on the main thread.
        if(printerLines != null && !printerLines.isEmpty()) {
            ProviderManager.sendPrintMessage(JsonBuilder.toJson(printerLines));
        } else {
            printerSDKResult.setPrinterSDKResultType(PrinterSDKResult.PrinterSDKResultType.ERROR);
            printerSDKResult.setResult(false);
            printerSDKResultLiveData.postValue(printerSDKResult);
        }
    }
}
