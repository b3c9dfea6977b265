// Stand-in for the Dorvovan EMV kernel's ConfirmCardNoInfo: the card number to confirm.
package com.dorvovan.libpboc.callback;

public class ConfirmCardNoInfo {
    private final String cardNo;

    public ConfirmCardNoInfo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getCardNo() {
        return cardNo;
    }
}
