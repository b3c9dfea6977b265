// Stand-in for the Dorvovan EMV kernel's InputPwdInfo: a PIN request (encrypt way 0 = plaintext PIN for the card).
package com.dorvovan.libpboc.callback;

public class InputPwdInfo {
    private final int iccEncryptWay;
    private final int pinTryCount;

    public InputPwdInfo(int iccEncryptWay, int pinTryCount) {
        this.iccEncryptWay = iccEncryptWay;
        this.pinTryCount = pinTryCount;
    }

    public int getIccEncryptWay() {
        return iccEncryptWay;
    }

    public int getPinTryCount() {
        return pinTryCount;
    }
}
