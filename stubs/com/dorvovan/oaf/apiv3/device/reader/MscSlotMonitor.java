// Stand-in for the Dorvovan SDK's MscSlotMonitor: watches the magnetic stripe head; the stand-in card is never swiped, so it finds nothing.
package com.dorvovan.oaf.apiv3.device.reader;

public class MscSlotMonitor implements CardSlotMonitor {
    private final SlotResultListener callback;
    private final OnCardInfoListener listener;

    public MscSlotMonitor(SlotResultListener callback, OnCardInfoListener listener, boolean mscEnabled) {
        this.callback = callback;
        this.listener = listener;
    }

    @Override
    public void poll() {
    }

    @Override
    public void cancel() {
    }
}
