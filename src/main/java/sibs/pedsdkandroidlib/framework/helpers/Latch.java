/*
 * Handoff where get blocks until set signals, then clears the flag so each set releases at most
 * one get. The no-argument set keeps the previously stored value, and reset drops a pending
 * signal.
 */
package sibs.pedsdkandroidlib.framework.helpers;

public class Latch<T> {
    private T value;
    private final Object synchObj = new Object();
    private boolean STOP = false;


    public T get() throws InterruptedException {
        synchronized (synchObj) {
            while (!STOP) {
                synchObj.wait();
            }
            STOP = false;
            return this.value;
        }
    }

    public void set(T value) {
        synchronized (synchObj) {
            this.value = value;
            synchObj.notifyAll();
            STOP = true;
        }
    }

    public void set() {
        synchronized (synchObj) {
            synchObj.notifyAll();
            STOP = true;
        }
    }

    public void reset() {
        synchronized (synchObj) {
            STOP = false;
        }
    }
}
