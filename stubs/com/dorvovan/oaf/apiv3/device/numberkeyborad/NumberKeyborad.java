// Stand-in for the Dorvovan SDK's NumberKeyborad: an external keypad with a display on the serial port (implemented by NumberKeyboardImpl).
package com.dorvovan.oaf.apiv3.device.numberkeyborad;

import com.dorvovan.external.CommInterface;
import com.dorvovan.oaf.apiv3.device.printer.AlignEnum;

public interface NumberKeyborad {
    void close();

    int open(CommInterface commInterface);

    void clearScreen(int line);

    byte getInputKey(int timeout);

    int inputNumber(int timeoutSeconds, OnNumberInputListener listener);

    int setLineDisplay(int line, int align, AlignEnum alignEnum, String text);

    byte[] getVersion();

    int setBackLightAndKeypadTone(byte brightness, boolean keypadTone);

    int setIconDisplay(boolean on, boolean flicker, int icon);

    void cancelInput();
}
