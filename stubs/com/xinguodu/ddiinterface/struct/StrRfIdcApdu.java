// Stand-in for the xinguodu DDI StrRfIdcApdu: an identity card APDU and its length.
package com.xinguodu.ddiinterface.struct;

public class StrRfIdcApdu {
    private int len;
    private byte[] apdu;

    public int getLen() {
        return len;
    }

    public void setLen(int len) {
        this.len = len;
    }

    public byte[] getApdu() {
        return apdu;
    }

    public void setApdu(byte[] apdu) {
        this.apdu = apdu;
    }
}
