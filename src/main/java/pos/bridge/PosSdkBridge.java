/*
 * Adapts the payment library to SmartposSDKInterface. start initialises the library and
 * ProviderManager with a listener built by createCallback. print runs a PrinterController on a
 * worker thread and returns a LiveData at once. Printer status codes that reach the listener's
 * onMessage become PrinterSDKResult values posted to that LiveData. start must have created the
 * provider before print is called.
 */
package pos.bridge;

import pos.core.PaymentResultListener;
import pos.core.ProviderManager;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import java.lang.ref.WeakReference;
import java.util.List;

import printing.PrinterController;

import pt.sibs.digitalpos.sdk.SmartposSDKInterface;
import pt.sibs.digitalpos.sdk.model.EnvironmentSDK;
import pt.sibs.digitalpos.sdk.model.PrinterSDKResult;

import sibs.pedsdkandroidlib.ApplicationLib;
import sibs.pedsdkandroidlib.sdk.services.communication.dorvovan.model.PrinterLine;

public class PosSdkBridge implements SmartposSDKInterface {

    public Application application=null;
    public PaymentResultListener sdkListener;
    /**
     * Shared with the listener from createCallback, which posts to whichever LiveData this holds
     * when a message arrives, so each print call replaces the target of earlier ones.
     */
    public MutableLiveData<PrinterSDKResult> printResult;

    @Override
    public MutableLiveData<PrinterSDKResult> print(List<PrinterLine> printerLines){

        // This is queued on ProviderManager's single-thread executor and runs later on that
        // thread, using the provider that start created.
        ProviderManager.setContext(application);

        printResult = new MutableLiveData<>();
        Thread t = new Thread(
                () -> {
                    PrinterController printerController = new PrinterController();
                    printerController.print(
                            printerLines,
                            new WeakReference<>(application),
                            printResult);
                });
        t.start();
        return printResult;
    }

    @Override
    public void start(Application application) {
        try{
            // The Application passed in is not used; the instance is fetched reflectively from
            // android.app.AppGlobals.getInitialApplication. Any exception in this block is
            // swallowed, so start returns normally and later fields may stay null.
            this.application = (Application) Class.forName("android.app.AppGlobals").getMethod("getInitialApplication").invoke(null, (Object[]) null);
            ApplicationLib.initApplication(this.application);
            sdkListener = createCallback();

            // The library must be initialised and the listener created before ProviderManager.init
            // receives them.
            ProviderManager.init(EnvironmentSDK.PRODUCTION,this.application,sdkListener);
        }
        catch (Exception e)
        {
        }
    }

    public final PaymentResultListener createCallback(){
        return new PaymentResultListener() {
            @Override
            public void onMessage(String msg) {
                PrinterSDKResult result = new PrinterSDKResult();

                // msg must be a decimal integer, or parseInt throws NumberFormatException. For
                // example, "-1005" gives PAPER_OUT with result false, "0" gives SUCCESS with
                // result true, and "7" gives ERROR with result false.
                switch (Integer.parseInt(msg)) {
                    case -1005:
                        result.setPrinterSDKResultType(PrinterSDKResult.PrinterSDKResultType.PAPER_OUT);
                        result.setResult(false);
                        break;
                    case 0:
                        result.setPrinterSDKResultType(PrinterSDKResult.PrinterSDKResultType.SUCCESS);
                        result.setResult(true);
                        break;
                    default:
                        result.setPrinterSDKResultType(PrinterSDKResult.PrinterSDKResultType.ERROR);
                        result.setResult(false);
                }
                // postValue can be called from any thread. printResult must already have been set
                // by print, or this throws NullPointerException.
                printResult.postValue(result);
            }
        };
    }

}
