/*
 * Runs one background polling loop that searches several card slots at once and reports either the
 * first result or a timeout to the callers' listeners. startSearch starts a SearchThread if none
 * is running and adds one monitor per requested slot type to a shared list. The thread repeatedly
 * copies, sorts and polls that list. When a monitor reports through SlotResultHandler, every other
 * monitor is cancelled, the thread is stopped and both lists are cleared before the listener hears
 * the result. Shared state changes under the CardSearchManager.class lock, and the RF and MSC
 * settings are read only when monitors are built.
 */
package com.dorvovan.oaf.apiv3.device.reader;

import android.os.SystemClock;

import com.dorvovan.common.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

class CardSearchManager {
    private static CardSearchManager instance;
    private ExternalCardReader rfThread = null;
    /**
     * Shared with SearchThread, which reads it without the lock; the copy-on-write list lets the
     * thread copy it while startSearch adds to it.
     */
    private List<CardSlotMonitor> monitors;
    /**
     * A HashSet, so a listener passed for several slot types is stored once and, on timeout,
     * notified once.
     */
    private HashSet<OnCardInfoListener> listeners;
    private SlotResultHandler callback;
    private MonitorPriorityComparator comparator;
    private SearchThread searchThread;
    private RfCardTypeEnum rfCardType;
    private boolean rfEnabled;
    private byte[] rfConfig1;
    private byte[] rfConfig2;
    private boolean mscEnabled;

    private CardSearchManager() {
        callback = new SlotResultHandler();
        monitors = new CopyOnWriteArrayList<>();
        listeners = new HashSet<>();
        comparator = new MonitorPriorityComparator();
    }

    /**
     * Uses the same CardSearchManager.class monitor as startSearch and releaseSlots, so creating
     * the instance cannot interleave with them.
     */
    public static CardSearchManager getInstance() {
        synchronized (CardSearchManager.class) {
            if (instance == null) {
                instance = new CardSearchManager();
            }
        }
        return instance;
    }

    /**
     * Clears the external reader as well as every slot, so a later startSearch passes a null
     * reader to RF monitors unless setRfThread is called again.
     */
    public void reset() {
        rfThread = null;
        releaseSlots(null);
    }

    /**
     * A null argument cancels every monitor; otherwise the monitor equal to it keeps running,
     * because it is the one that has just delivered a result.
     */
    private void cancelOtherMonitors(CardSlotMonitor monitorWontCancel) {
        for (CardSlotMonitor monitor : monitors) {
            if (monitorWontCancel != null && monitor.equals(monitorWontCancel)) {
                continue;
            }
            monitor.cancel();
        }
    }

    public class SearchThread extends Thread {

        private int timeoutSeconds;
        private volatile boolean stopped = false;
        /**
         * Private sorted copy of the manager's list, so polling order follows priority rather than
         * insertion order.
         */
        private List<CardSlotMonitor> monitors;
        /**
         * Taken in the constructor, so the timeout counts from startSearch rather than from when
         * run begins.
         */
        private final long startTime;

        public SearchThread(int timeoutSeconds) {
            this.timeoutSeconds = timeoutSeconds;
            startTime = System.currentTimeMillis();
            monitors = new ArrayList<>();
        }

        /**
         * The stopped check under the lock skips notification when releaseSlots has already ended
         * this search, for example after a card was found. Listeners are copied before reset
         * clears them, then called outside the lock with code -3 and no card info.
         */
        private void onTimeout() {
            LogUtils.debug("寻卡超时");
            HashSet<OnCardInfoListener> listenersTmp;
            synchronized (CardSearchManager.class) {
                if (stopped) {
                    return;
                }
                listenersTmp = new HashSet<>(listeners);
                reset();
            }
            for (OnCardInfoListener listener : listenersTmp) {
                listener.onCardInfo(-3, null);
            }
        }

        @Override
        public void run() {
            LogUtils.debug("寻卡线程开启");

            while (!stopped) {
                // Refreshes the snapshot only when the count changes, which is what happens when
                // startSearch adds monitors; the sort then puts RF first, then ICC, then MSC.
                if (monitors.size() != CardSearchManager.this.monitors.size()) {
                    monitors.clear();
                    monitors.addAll(CardSearchManager.this.monitors);
                    Collections.sort(monitors, comparator);
                }

                for (CardSlotMonitor monitor : monitors) {

                    monitor.poll();

                    // releaseSlots may have set stopped during this poll; returning here keeps the
                    // rest of the round from being polled.
                    if (stopped) {
                        monitors.clear();
                        return;
                    }
                }

                SystemClock.sleep(10);

                // A timeout of zero or less never expires. With timeoutSeconds 30, the search ends
                // at the first check after more than 30000 ms have passed, so it can run one round
                // past the limit.
                if (timeoutSeconds > 0 && (System.currentTimeMillis() - startTime) > timeoutSeconds * 1000) {//超时
                    monitors.clear();
                    onTimeout();
                    break;
                }
            }
        }

        public void stopSearch() {
            stopped = true;
        }
    }

    /**
     * Ranks each monitor: RfSlotMonitor 1, IccSlotMonitor 2, MscSlotMonitor 3, any other 4; lower
     * ranks sort first.
     */
    public static class MonitorPriorityComparator implements Comparator {

        /**
         * Example: an RfSlotMonitor against an MscSlotMonitor compares rank 1 with rank 3 and
         * returns a negative value, so RF sorts first; two monitors of the same kind compare
         * equal.
         */
        public int comparePriority(CardSlotMonitor a, CardSlotMonitor b){
            return Integer.compare(rank(a), rank(b));
        }

        private static int rank(CardSlotMonitor m){
            if(m instanceof RfSlotMonitor) return 1;
            else if(m instanceof IccSlotMonitor) return 2;
            else if(m instanceof MscSlotMonitor) return 3;
            else return 4;
        }

        @Override
        public int compare(Object a, Object b) {
            // Raw Comparator, so arguments arrive as Object; anything that is not a
            // CardSlotMonitor throws ClassCastException here.
            return comparePriority((CardSlotMonitor)a, (CardSlotMonitor)b);
        }
    }

    /**
     * Calling again while a search runs keeps the existing thread and its original timeout and
     * only adds monitors, so the new timeoutSeconds is ignored.
     */
    public void startSearch(HashSet<CardSlotTypeEnum> slotTypes, int timeoutSeconds, OnCardInfoListener listener) {
        synchronized(CardSearchManager.class) {
            if(searchThread == null) {
                searchThread = new SearchThread(timeoutSeconds);
                searchThread.start();
            } else {
                LogUtils.warn("寻卡线程已开启");
            }

            for (CardSlotTypeEnum slotType : slotTypes) {
                // Added inside the loop, so an empty slotTypes set starts the thread without
                // registering the listener.
                listeners.add(listener);
                // Each monitor receives the RF and MSC settings as they stand now; later setter
                // calls replace the fields but not the values already handed to this monitor.
                monitors.add(SlotMonitorFactory.createMonitor(
                        callback,
                        slotType,
                        listener,
                        rfThread,
                        rfEnabled,
                        rfConfig1,
                        rfConfig2,
                        rfCardType,
                        mscEnabled));
            }
        }
    }

    /**
     * Stops the thread first, so the loop ends after its current poll, then empties both lists;
     * dropping the thread reference makes the next startSearch create a fresh thread.
     */
    private void releaseSlots(CardSlotMonitor monitorWontCancel) {

        synchronized (CardSearchManager.class) {

            if (searchThread != null) {
                searchThread.stopSearch();
                searchThread = null;
            }

            cancelOtherMonitors(monitorWontCancel);

            listeners.clear();
            monitors.clear();
        }

    }

    public class SlotResultHandler implements SlotResultListener {

        private SlotResultHandler() {
        }

        @Override
        public void onSlotResult(CardSlotMonitor monitor, CardSearchResult result) {
            LogUtils.debug("收到寻卡结果");
            synchronized (CardSearchManager.class) {
                LogUtils.debug("关闭其它卡槽");
                // Passing the reporting monitor keeps it from being cancelled while every other
                // slot is shut down. The listener runs while the class lock is still held, so no
                // startSearch or releaseSlots can proceed until it returns.
                releaseSlots(monitor);
                result.getListener().onCardInfo(result.getRetCode(), result.getCardInfo());
            }
        }
    }

    /**
     * These setters write plain fields without the lock; their values reach only monitors built by
     * the next startSearch.
     */
    public void setRfCardType(RfCardTypeEnum rfCardType) {
        this.rfCardType = rfCardType;
    }

    public void setRfThread(ExternalCardReader rfThread) {
        this.rfThread = rfThread;
    }

    public void setRfEnabled(boolean rfEnabled) {
        this.rfEnabled = rfEnabled;
    }

    public void setRfConfig1(byte[] rfConfig1) {
        this.rfConfig1 = rfConfig1;
    }

    public void setMscEnabled(boolean mscEnabled) {
        this.mscEnabled = mscEnabled;
    }

    public void setRfConfig2(byte[] rfConfig2) {
        this.rfConfig2 = rfConfig2;
    }
}
