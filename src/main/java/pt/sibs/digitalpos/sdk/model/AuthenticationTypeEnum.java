/*
 * Lists how a cardholder was authenticated, converting to and from strings by each constant's
 * exact name.
 */
package pt.sibs.digitalpos.sdk.model;

public enum AuthenticationTypeEnum {

    authenticatedBySmartphone,

    authenticatedByPin,

    authenticatedBySignature,

    none;

    public static AuthenticationTypeEnum fromValue(String value) {
        return AuthenticationTypeEnum.valueOf(value);
    }

    public String value() {
        return name();
    }

}
