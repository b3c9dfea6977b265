// Stand-in for the Dorvovan SDK's CommInterface: the byte channel to a device on the serial port.
package com.dorvovan.external;

public interface CommInterface {
    int commOpen();

    void commClose();

    /**
     * @return bytes read, 0 when none arrived, -1 on error
     */
    int commRead(byte[] data, int length);

    int commWrite(byte[] data, int length);

    void commClearBuffer();
}
