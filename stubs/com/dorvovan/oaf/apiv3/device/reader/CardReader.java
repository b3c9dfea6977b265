// Stand-in for the Dorvovan SDK's CardReader: card search over the reader's slots.
package com.dorvovan.oaf.apiv3.device.reader;

import java.util.HashSet;

public interface CardReader {
    void searchCard(HashSet<CardSlotTypeEnum> slotTypes, int timeoutSeconds, OnCardInfoListener listener);

    void stopSearch();

    boolean isCardExist(CardSlotTypeEnum slotType);

    void close(CardSlotTypeEnum slotType);
}
