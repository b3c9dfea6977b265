// Stand-in for the Dorvovan SDK's RfSlotMonitor: watches the contactless field (built-in reader, or the external one when given) by trying to activate a card.
package com.dorvovan.oaf.apiv3.device.reader;

import com.dorvovan.common.ByteUtils;
import com.dorvovan.oaf.apiv3.card.handler.CardSlotRegistry;
import com.xinguodu.ddiinterface.Ddi;

import java.util.Arrays;

public class RfSlotMonitor implements CardSlotMonitor {
    private final SlotResultListener callback;
    private final OnCardInfoListener listener;
    private final ExternalCardReader externalReader;
    private volatile boolean cancelled;

    public RfSlotMonitor(SlotResultListener callback, OnCardInfoListener listener, ExternalCardReader externalReader,
                         boolean rfEnabled, byte[] rfConfig1, byte[] rfConfig2, RfCardTypeEnum rfCardType) {
        this.callback = callback;
        this.listener = listener;
        this.externalReader = externalReader;
    }

    @Override
    public void poll() {
        if (cancelled) {
            return;
        }
        int ret = externalReader != null ? externalReader.activate() : Ddi.ddi_rf_activate();
        if (ret != 0) {
            return;
        }
        cancelled = true;
        CardSlotRegistry.getInstance().setPresent(CardSlotTypeEnum.RF, true);
        CardInfoEntity cardInfo = new CardInfoEntity();
        cardInfo.setCardExistslot(CardSlotTypeEnum.RF);
        byte[] uid = new byte[64];
        if (externalReader == null && Ddi.ddi_rf_ioctl_Uid(uid) == 0) {
            cardInfo.setCsn(ByteUtils.byteArray2HexString(Arrays.copyOfRange(uid, 1, uid[0] + 1)));
        }
        callback.onSlotResult(this, new CardSearchResult(listener, 0, cardInfo));
    }

    @Override
    public void cancel() {
        cancelled = true;
    }
}
