/*
 * Lists the kinds of extra amount as two constants, with NONE meaning there is no extra amount.
 */
package pt.sibs.digitalpos.sdk.model;

public enum OtherAmountSDKType {
    NONE,
    GRATUITY
}
