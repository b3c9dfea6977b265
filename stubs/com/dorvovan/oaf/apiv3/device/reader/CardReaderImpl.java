// Stand-in for the Dorvovan SDK's card reader device: searches through CardSearchManager and the slot monitors, and keeps card presence in CardSlotRegistry.
package com.dorvovan.oaf.apiv3.device.reader;

import com.dorvovan.oaf.apiv3.card.handler.CardSlotRegistry;
import com.xinguodu.ddiinterface.Ddi;

import java.util.HashSet;

public class CardReaderImpl implements CardReader {

    @Override
    public void searchCard(HashSet<CardSlotTypeEnum> slotTypes, int timeoutSeconds, OnCardInfoListener listener) {
        CardSearchManager.getInstance().startSearch(slotTypes, timeoutSeconds, listener);
    }

    @Override
    public void stopSearch() {
        CardSearchManager.getInstance().reset();
    }

    @Override
    public boolean isCardExist(CardSlotTypeEnum slotType) {
        return CardSlotRegistry.getInstance().isPresent(slotType);
    }

    /**
     * Powers the card off and closes the slot.
     */
    @Override
    public void close(CardSlotTypeEnum slotType) {
        if (slotType == null) {
            return;
        }
        if (slotType == CardSlotTypeEnum.RF) {
            Ddi.ddi_rf_poweroff();
            Ddi.ddi_rf_close();
        } else if (slotType != CardSlotTypeEnum.SWIPE) {
            Ddi.ddi_iccpsam_poweroff(CardSlotMapper.toDdiSlot(slotType));
            Ddi.ddi_iccpsam_close(CardSlotMapper.toDdiSlot(slotType));
        }
        CardSlotRegistry.getInstance().setPresent(slotType, false);
    }
}
