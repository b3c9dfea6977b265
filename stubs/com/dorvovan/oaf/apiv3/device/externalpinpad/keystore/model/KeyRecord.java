// Stand-in for the Dorvovan SDK's KeyRecord: a loaded key's index, its store slot and type.
package com.dorvovan.oaf.apiv3.device.externalpinpad.keystore.model;

public class KeyRecord {
    private final int keyIndex;
    private final int realIndex;
    private final int type;

    public KeyRecord(int keyIndex, int realIndex, int type) {
        this.keyIndex = keyIndex;
        this.realIndex = realIndex;
        this.type = type;
    }
}
