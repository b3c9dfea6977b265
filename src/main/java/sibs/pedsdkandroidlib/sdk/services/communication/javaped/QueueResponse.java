/*
 * Bounded buffer of up to 500 frames between producers calling add and a reader blocked in get.
 * The backing queue is static, so each new instance replaces it for all instances. The flags are
 * volatile so producers, the reader and clean on different threads see each other's updates. clean
 * wakes the reader with an empty-array sentinel.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.javaped;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;

public class QueueResponse {

    private static ArrayBlockingQueue<byte[]> queue;
    public volatile boolean tryAdd = true;
    public volatile boolean runningGetMessage = false;
    public volatile boolean addResponseToQueue = true;

    public QueueResponse() {
        queue = new ArrayBlockingQueue<byte[]>(500);
    }

    public void clean() {
        // Cleared first so the reader takes the sentinel rather than a stale frame. The sentinel
        // is added only when a reader is waiting.
        queue.clear();
        if (runningGetMessage) {
            queue.add(new byte[0]);
        }
        // Lets an add that is retrying after an interruption stop after its current attempt.
        tryAdd = false;
        runningGetMessage = false;
    }

    public void reset() {
        // Drops pending frames without waking the reader or touching the flags.
        queue.clear();
    }

    public byte[] get(int timeout) {
        // take blocks whatever the timeout, so the reader is marked running for clean to wake it.
        // take never returns null, so one pass ends the loop. If interrupted, the previous
        // response, initially empty, is returned.
        runningGetMessage = true;
        byte[] response = new byte[0];
        do {
            try {
                response = queue.take();
                if ((response != null)&&(response.length==0)) {
                    runningGetMessage = false;
                    return response;
                }
                queue.remove(response);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (response != null) {
                runningGetMessage = false;
            }

        } while (runningGetMessage);

        return response;

    }

    public void add(byte[] message){
        if (!addResponseToQueue) {
            return;
        }

        tryAdd = true;
        do {
            try {
                // If the queue stays full for 100 ms, the offer fails and the frame is dropped,
                // because the loop repeats only after an interruption. An empty array added here
                // looks like clean's sentinel to get.
                queue.offer(message, 100, TimeUnit.MILLISECONDS);
                tryAdd = false;
            }catch (InterruptedException ie){
            }
        } while (tryAdd);

    }

    public void setAddResponseToQueue(boolean addResponseToQueue) {
        this.addResponseToQueue = addResponseToQueue;
    }
}
