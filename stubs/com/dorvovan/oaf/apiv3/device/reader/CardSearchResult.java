// Stand-in for the Dorvovan SDK's CardSearchResult: a slot monitor's finding, with the listener to tell.
package com.dorvovan.oaf.apiv3.device.reader;

public class CardSearchResult {
    private final OnCardInfoListener listener;
    private final int retCode;
    private final CardInfoEntity cardInfo;

    public CardSearchResult(OnCardInfoListener listener, int retCode, CardInfoEntity cardInfo) {
        this.listener = listener;
        this.retCode = retCode;
        this.cardInfo = cardInfo;
    }

    public OnCardInfoListener getListener() {
        return listener;
    }

    public int getRetCode() {
        return retCode;
    }

    public CardInfoEntity getCardInfo() {
        return cardInfo;
    }
}
