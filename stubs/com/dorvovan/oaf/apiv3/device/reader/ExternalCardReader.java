// Stand-in for the Dorvovan SDK's ExternalCardReader: a contactless reader on the serial port; none is attached to the stand-in terminal, so every call fails.
package com.dorvovan.oaf.apiv3.device.reader;

public class ExternalCardReader {
    public static final int NO_READER = -1;

    public int activate() {
        return NO_READER;
    }

    public int exchangeApdu(byte[] command, byte[] response, int[] responseLength, int timeoutMs) {
        return NO_READER;
    }

    public void powerOff() {
    }
}
