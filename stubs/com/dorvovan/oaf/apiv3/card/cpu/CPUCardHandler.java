// Stand-in for the Dorvovan SDK's CPUCardHandler: APDU access to a chip card in one slot (implemented by CardHandlerImpl).
package com.dorvovan.oaf.apiv3.card.cpu;

import com.dorvovan.oaf.apiv3.device.reader.ReaderTypeEnum;

public interface CPUCardHandler {
    boolean active();

    int exchangeAPDUCmd(APDUEntity apdu);

    byte[] exchangeAPDUCmd(byte[] apdu);

    byte[] exchangeAPDUCmdForIdentityCard(byte[] apdu);

    void powerOff();

    boolean powerOn(byte[] atr);

    boolean remove();

    String readUid();

    void initCardReader(ReaderTypeEnum readerType);
}
