/*
 * Declares the three kinds of ticket entry that the printer utilities render.
 */
package com.pos.mpos.printer.enums

class PrinterEnums {
    enum class PrinterTicketTextTypeEnum {
        text,
        barcode,
        qrcode
    }

}
