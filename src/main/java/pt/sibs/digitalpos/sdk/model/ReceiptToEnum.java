/*
 * Two receipt recipients, MERCHANT and CLIENT, with no extra data or methods.
 */
package pt.sibs.digitalpos.sdk.model;

public enum ReceiptToEnum {

    MERCHANT,
    CLIENT;

}
