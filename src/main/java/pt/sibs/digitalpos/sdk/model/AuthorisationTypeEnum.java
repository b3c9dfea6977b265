/*
 * Lists authorisation types; fromValue needs the exact constant name and throws
 * IllegalArgumentException otherwise.
 */
package pt.sibs.digitalpos.sdk.model;

public enum AuthorisationTypeEnum {

    NA,

    GENERAL,

    AFD,

    EVC,

    FUEL;

    public static AuthorisationTypeEnum fromValue(String value) {
        return AuthorisationTypeEnum.valueOf(value);
    }

    public String value() {
        return name();
    }

}
