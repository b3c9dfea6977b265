// Stand-in for the Dorvovan SDK's PinPad: the terminal's secure PIN entry and DUKPT key store.
package com.dorvovan.oaf.apiv3.device.pinpad;

public interface PinPad {
    void setAlgorithmMode(AlgorithmModeEnum mode);

    void setPinKeyboardMode(PinKeyboardModeEnum mode);

    void setPinKeyboardViewMode(PinKeyboardViewModeEnum mode);

    /**
     * @return the digit shown on each key: entry i for key i, entry 0 for the tenth key; null on failure
     */
    byte[] setPinpadLayout(PinpadLayoutEntity layout);

    /**
     * @return 0 when entry has started; the outcome reaches the listener
     */
    int inputOnlinePin(int[] pinLengths, int timeoutSeconds, byte[] pan, int keyIndex,
                       PinAlgorithmModeEnum mode, OnPinPadInputListener listener);

    int inputOfflinePin(int[] pinLengths, int timeoutSeconds, OnPinPadInputListener listener);

    void cancelInput();

    byte[] dukptEncrypt(int keyIndex, DukptKeyModeEnum keyMode, byte[] data, int length,
                        DesAlgorithmModeEnum desMode, byte[] iv);

    /**
     * @return the current key serial number, or an empty array when the slot holds no key
     */
    byte[] dukptCurrentKsn(int keyIndex);

    int dukptKsnIncrease(int keyIndex);
}
