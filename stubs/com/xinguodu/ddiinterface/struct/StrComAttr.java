// Stand-in for the xinguodu DDI StrComAttr: serial port settings.
package com.xinguodu.ddiinterface.struct;

public class StrComAttr {
    private int baud;
    private int parity;
    private int databits;
    private int stopbits;

    public void setBaud(int baud) {
        this.baud = baud;
    }

    /**
     * @param parity 0 none, 1 odd, 2 even
     */
    public void setParity(int parity) {
        this.parity = parity;
    }

    public void setDatabits(int databits) {
        this.databits = databits;
    }

    public void setStopbits(int stopbits) {
        this.stopbits = stopbits;
    }
}
