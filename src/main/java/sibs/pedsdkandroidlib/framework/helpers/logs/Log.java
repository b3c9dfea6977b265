/*
 * Formats timestamped log entries as small JSON strings and queues them. A worker thread starts
 * whenever an entry lands in an empty queue, and that thread drains entries one at a time through
 * log(String).
 */
package sibs.pedsdkandroidlib.framework.helpers.logs;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ArrayBlockingQueue;

import sibs.pedsdkandroidlib.framework.helpers.JsonBuilder;

public class Log {
    private static final ArrayBlockingQueue<String> queue = new ArrayBlockingQueue<>(100);

    private static void sendThread() {
        while (true) {
            String peek;
            synchronized (queue) {
                peek = queue.poll();
                if (peek == null) {
                    return;
                }
            }

            log(peek);
        }
    }

    public static void log(String className, String methodName, String value, boolean printAsVax) {
        Date date = new Date();
        // The timestamp uses JsonBuilder.DateFormatWithTimezone in the default display locale,
        // followed by "Class(method): ".
        String prefix = new SimpleDateFormat(JsonBuilder.DateFormatWithTimezone, Locale.getDefault(Locale.Category.DISPLAY)).format(date) + " # " + className + "(" + methodName + ")" + ": ";
        String json = "{\"prefix\":\"@PREFIX\", \"value\": \"@VALUE\", \"printFormat\":\"@FORMAT\"}";
        String printFormat = printAsVax ? "vax" : "string";
        json = json.replace(PREFIX_TAG, prefix).replace(VALUE_TAG, value).replace(FORMAT_TAG, printFormat);

        boolean wasEmpty;
        synchronized (queue) {
            wasEmpty = queue.isEmpty();
            // add throws IllegalStateException once 100 entries are waiting.
            queue.add(json);
        }

        if (wasEmpty) {
            // Emptiness is checked under the same lock as the add, so a thread is started only by
            // an entry that found the queue empty.
            new Thread(Log::sendThread).start();
        }
    }

    private final static String VALUE_TAG = "@VALUE";
    private final static String PREFIX_TAG = "@PREFIX";
    private final static String FORMAT_TAG = "@FORMAT";


    // Sending of queued log entries is a no-op.
    private static void log(String logJson) {
    }
}
