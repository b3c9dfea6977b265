package com.pos.mpos;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import io.flutter.plugin.common.MethodChannel;

/**
 * Plays the Dart side of MainActivity's channel under Robolectric: sends a call through the engine
 * and runs the main looper (its clock too) until the reply comes.
 */
public final class DartSide {

    private DartSide() {
    }

    /** The reply to one call: a value, an error or "not implemented". */
    public static final class Reply implements MethodChannel.Result {
        public volatile boolean done;
        public Object value;
        public String error;

        @Override
        public void success(Object result) {
            value = result;
            done = true;
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            error = errorCode + ": " + errorMessage;
            done = true;
        }

        @Override
        public void notImplemented() {
            error = "not implemented";
            done = true;
        }

        @Override
        public String toString() {
            return !done ? "(no reply)" : error != null ? "(" + error + ")" : String.valueOf(value);
        }
    }

    /** Sends one call and waits up to timeoutMillis of real time for its reply. */
    public static Reply call(MainActivity activity, String method, Object arguments, long timeoutMillis)
            throws InterruptedException {
        Reply reply = new Reply();
        activity.getFlutterEngine().getDartExecutor()
                .invokeMethod(activity.getPlatformHelper(), method, arguments, reply);
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!reply.done && System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        return reply;
    }

    /** Decodes JSON arguments the way Flutter's codec hands them over: HashMap, ArrayList, boxed values. */
    public static Object arguments(String json) throws JSONException {
        return decode(new JSONArray("[" + json + "]").get(0));
    }

    private static Object decode(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            HashMap<String, Object> map = new HashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, decode(object.get(key)));
            }
            return map;
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            ArrayList<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(decode(array.get(i)));
            }
            return list;
        }
        return value == JSONObject.NULL ? null : value;
    }
}
