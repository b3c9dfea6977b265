// Stand-in for the Dorvovan SDK's CardSlotMapper: reader slot to DDI chip/SAM slot number.
package com.dorvovan.oaf.apiv3.device.reader;

public class CardSlotMapper {

    public static byte toDdiSlot(CardSlotTypeEnum slotType) {
        switch (slotType) {
            case ICC2:
                return 1;
            case ICC3:
                return 2;
            case PSAM1:
                return 3;
            case PSAM2:
                return 4;
            case PSAM3:
                return 5;
            case ICC1:
            default:
                return 0;
        }
    }
}
