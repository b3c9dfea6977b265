/*
 * Lists two payment request kinds as constants: authorisation only, and authorisation with
 * capture.
 */
package pt.sibs.digitalpos.sdk.model;

public enum PaymentSDKTypeEnum {
    PT_AUTHORISATION,
    PT_AUTHORISATION_WITH_CAPTURE
}
