/*
 * Maps a requested slot type to the monitor that polls it, and gives each kind of monitor only the
 * settings it uses.
 */
package com.dorvovan.oaf.apiv3.device.reader;

class SlotMonitorFactory {
    /**
     * The only method is static, so no instance is needed.
     */
    public SlotMonitorFactory() {
    }

    public static CardSlotMonitor createMonitor(SlotResultListener callback,
                                                CardSlotTypeEnum slotType,
                                                OnCardInfoListener listener,
                                                ExternalCardReader rfThread,
                                                boolean rfEnabled,
                                                byte[] rfConfig1,
                                                byte[] rfConfig2,
                                                RfCardTypeEnum rfCardType,
                                                boolean mscEnabled
                                                ) {
        CardSlotMonitor monitor;
        // ICC and PSAM slots share IccSlotMonitor and get only the callback and listener. RF gets
        // the external reader and RF configuration. Every other value falls to MscSlotMonitor with
        // the MSC flag. A null slotType throws NullPointerException at the switch.
        switch (slotType) {
            case ICC1:
            case ICC2:
            case ICC3:
            case PSAM1:
            case PSAM2:
            case PSAM3:
                monitor = new IccSlotMonitor(callback, listener);
                break;
            case RF:
                monitor = new RfSlotMonitor(callback, listener, rfThread,rfEnabled,rfConfig1,rfConfig2,rfCardType);
                break;
            default:
                monitor = new MscSlotMonitor(callback, listener, mscEnabled);
                break;
        }
        return monitor;
    }
}
