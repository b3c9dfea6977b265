// Stand-in for the Dorvovan SDK's SerialCfgEntity: serial port settings.
package com.dorvovan.oaf.apiv3.device.serialport;

public class SerialCfgEntity {
    private final int baudRate;
    private final char parity;
    private final int dataBits;
    private final int stopBits;

    /**
     * @param parity 'n' none, 'o' odd, 'e' even
     */
    public SerialCfgEntity(int baudRate, char parity, int dataBits, int stopBits) {
        this.baudRate = baudRate;
        this.parity = parity;
        this.dataBits = dataBits;
        this.stopBits = stopBits;
    }

    public int getBaudRate() {
        return baudRate;
    }

    public char getParity() {
        return parity;
    }

    public int getDataBits() {
        return dataBits;
    }

    public int getStopBits() {
        return stopBits;
    }
}
