// Stand-in for the Dorvovan SDK's OnCardInfoListener: the outcome of a card search.
package com.dorvovan.oaf.apiv3.device.reader;

public interface OnCardInfoListener {
    /**
     * @param retCode 0 card found, -3 search timed out (cardInfo null)
     */
    void onCardInfo(int retCode, CardInfoEntity cardInfo);

    void onSwipeIncorrect();

    void onMultipleCards();
}
