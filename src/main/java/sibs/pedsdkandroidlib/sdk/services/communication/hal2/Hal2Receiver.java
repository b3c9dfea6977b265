/*
 * Receives SMART_POS.RESPONSE broadcasts, checks that the intent carries type, sender and content
 * string extras, and forwards the message to the HalCallback held in callback. A RESPONSE_TO_CORE
 * type passes the raw JSON content through unchanged, while TO_CORE content is first parsed into a
 * ToCoreEvent. Nothing is delivered until register has been called and callback assigned. A
 * missing extra, a missing callback or an unknown type is logged and the broadcast is dropped.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.hal2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import pt.sibs.android.hal2.response.ToCoreEvent;

import sibs.pedsdkandroidlib.framework.helpers.JsonBuilder;
import sibs.pedsdkandroidlib.framework.utils.Logging;

public class Hal2Receiver extends BroadcastReceiver {

    /**
     * Public and unsynchronized; assign it before register, or broadcasts that arrive earlier are
     * dropped at the null check.
     */
    public HalCallback callback;
    private final String TAG = "Hal2Receiver";

    public Hal2Receiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (context == null) {
            return;
        }
        if (intent == null) {
            return;
        }

        String type = intent.getStringExtra("type");
        String sender = intent.getStringExtra("sender");
        String content = intent.getStringExtra("content");

        if (sender == null) {
            Logging.log(TAG, "sender is null");
            return;
        }

        if (type == null) {
            Logging.log(TAG, "type is null");
            return;
        }

        if (content == null) {
            Logging.log(TAG, "content is null");
            return;
        }

        if (this.callback == null) {
            Logging.log(TAG, "callback response not set");
            return;
        }
        if (type.equals("RESPONSE_TO_CORE")) {
            this.callback.response(content, sender);
        } else if (type.equals("TO_CORE")) {
            // Parsing runs on the receiver's thread, so the callback only ever gets an already
            // converted event for this type.
            ToCoreEvent toCoreEvent = JsonBuilder.fromJsonConverted(content, ToCoreEvent.class);
            this.callback.toCore(toCoreEvent, sender);
        } else {
            Logging.log(TAG, "type not found " + type);
        }
    }

    public void register(Context activity) {
        final IntentFilter filter = new IntentFilter();
        filter.addAction("SMART_POS.RESPONSE");
        activity.registerReceiver(this, filter);
    }

    public void unregister(Context activity) {
        // Android throws IllegalArgumentException if this receiver is not currently registered
        // with that context.
        activity.unregisterReceiver(this);
    }
}
