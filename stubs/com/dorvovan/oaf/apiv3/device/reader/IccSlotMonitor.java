// Stand-in for the Dorvovan SDK's IccSlotMonitor: watches the chip slot by trying to power a card on.
package com.dorvovan.oaf.apiv3.device.reader;

import com.dorvovan.oaf.apiv3.card.handler.CardSlotRegistry;
import com.xinguodu.ddiinterface.Ddi;

public class IccSlotMonitor implements CardSlotMonitor {
    private final SlotResultListener callback;
    private final OnCardInfoListener listener;
    private volatile boolean cancelled;

    public IccSlotMonitor(SlotResultListener callback, OnCardInfoListener listener) {
        this.callback = callback;
        this.listener = listener;
    }

    @Override
    public void poll() {
        if (cancelled || Ddi.ddi_iccpsam_poweron(CardSlotMapper.toDdiSlot(CardSlotTypeEnum.ICC1), new byte[64]) != 0) {
            return;
        }
        cancelled = true;
        CardSlotRegistry.getInstance().setPresent(CardSlotTypeEnum.ICC1, true);
        CardInfoEntity cardInfo = new CardInfoEntity();
        cardInfo.setCardExistslot(CardSlotTypeEnum.ICC1);
        cardInfo.setICC(true);
        callback.onSlotResult(this, new CardSearchResult(listener, 0, cardInfo));
    }

    @Override
    public void cancel() {
        cancelled = true;
    }
}
