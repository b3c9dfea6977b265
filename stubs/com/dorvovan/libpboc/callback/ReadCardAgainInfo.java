// Stand-in for the Dorvovan EMV kernel's ReadCardAgainInfo: why the card must be tapped again.
package com.dorvovan.libpboc.callback;

public class ReadCardAgainInfo {
    private final byte mode;

    public ReadCardAgainInfo(byte mode) {
        this.mode = mode;
    }

    public byte getMode() {
        return mode;
    }
}
