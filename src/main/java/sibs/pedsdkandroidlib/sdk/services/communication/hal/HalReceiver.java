/*
 * Receives SMART_POS.RESPONSE broadcasts and forwards the content extra of each one to the
 * CallbacksResponse that HalCommunication set. The type extra chooses the callback. A TO_APP
 * broadcast goes once to the printer callback after setPrinterFlow(true), and otherwise to the app
 * callback. RESPONSE_CORE and EVENT_CORE broadcasts go to the core callbacks.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.hal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import sibs.pedsdkandroidlib.framework.utils.Logging;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.CallbacksResponse;

public class HalReceiver extends BroadcastReceiver {
    private final String TAG = "HallReceiver";
    public CallbacksResponse response;

    /**
     * Set by HalCommunication.print and cleared by the first TO_APP broadcast that follows.
     */
    private boolean isPrinterFlow = false;

    @Override
    public void onReceive(Context context, Intent intent) {
        Logging.log(TAG, "received message from hal library: " + intent.getStringExtra("content"));

        if (context == null) return;

        String type = intent.getStringExtra("type");

        if(type == null) {
            Logging.log(TAG, "type is null");
            return;
        }

        if(response == null)
            Logging.log(TAG, "callback response not set");

        // Unknown types, and broadcasts without a type extra, are only logged.
        switch (type) {
            case "TO_APP":
                verifyTypeOfToApp(intent.getStringExtra("content"));
                break;
            case "RESPONSE_CORE":
                response.callbackResponseToCore(intent.getStringExtra("content"));
                break;
            case "EVENT_CORE":
                response.callbackEventToCore(intent.getStringExtra("content"));
                break;
            default:
                Logging.log(TAG, "type not found " + type);
        }
    }

    public void register(Context context){
        Logging.log(TAG, "register");
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("SMART_POS.RESPONSE");
        // Only broadcasts with this action reach onReceive.
        context.registerReceiver(this, intentFilter);
    }

    public void unregister(Context context){
        Logging.log(TAG, "unregister");
        context.unregisterReceiver(this);
    }

    /**
     * Example: print sets the flag, the first TO_APP goes to callbackResponseToPrinterFlow and
     * clears it, and a second TO_APP goes to callbackToApp.
     */
    private void verifyTypeOfToApp(String response){
        if(isPrinterFlow){
            // The print's one answer ends the printer flow.
            isPrinterFlow = false;
            this.response.callbackResponseToPrinterFlow(response);
            return;
        }

        this.response.callbackToApp(response);
    }

    public void setPrinterFlow(boolean isPrinterFlow) {
        this.isPrinterFlow = isPrinterFlow;
    }
}
