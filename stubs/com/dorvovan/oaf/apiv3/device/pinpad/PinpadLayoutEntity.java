// Stand-in for the Dorvovan SDK's PinpadLayoutEntity: on-screen bounds of the PIN keys (key 10 is the 0 key).
package com.dorvovan.oaf.apiv3.device.pinpad;

import android.graphics.Rect;

public class PinpadLayoutEntity {
    private final Rect[] digitKeys = new Rect[10];
    private Rect keyCancel;
    private Rect keyClear;
    private Rect keyConfirm;

    public void setKey1(Rect rect) {
        digitKeys[0] = rect;
    }

    public void setKey2(Rect rect) {
        digitKeys[1] = rect;
    }

    public void setKey3(Rect rect) {
        digitKeys[2] = rect;
    }

    public void setKey4(Rect rect) {
        digitKeys[3] = rect;
    }

    public void setKey5(Rect rect) {
        digitKeys[4] = rect;
    }

    public void setKey6(Rect rect) {
        digitKeys[5] = rect;
    }

    public void setKey7(Rect rect) {
        digitKeys[6] = rect;
    }

    public void setKey8(Rect rect) {
        digitKeys[7] = rect;
    }

    public void setKey9(Rect rect) {
        digitKeys[8] = rect;
    }

    public void setKey10(Rect rect) {
        digitKeys[9] = rect;
    }

    public void setKeyCancel(Rect rect) {
        keyCancel = rect;
    }

    public void setKeyClear(Rect rect) {
        keyClear = rect;
    }

    public void setKeyConfirm(Rect rect) {
        keyConfirm = rect;
    }
}
