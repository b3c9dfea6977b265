/*
 * Converts the SDK's authorisation type enum into the library's AuthorisationType by matching
 * constants of the same name.
 */
package mapping;

import pt.sibs.digitalpos.sdk.model.AuthorisationTypeEnum;

import sibs.pedsdkandroidlib.framework.payment.data.AuthorisationType;

public class AuthorisationTypeMapper {

    public static AuthorisationType toAuthorisationType(AuthorisationTypeEnum authorisationTypeEnum) {
        // Any constant not listed returns null. A null argument throws NullPointerException,
        // because a switch on an enum dereferences its value.
        switch (authorisationTypeEnum) {
            case NA:
                return AuthorisationType.NA;
            case GENERAL:
                return AuthorisationType.GENERAL;
            case AFD:
                return AuthorisationType.AFD;
            case EVC:
                return AuthorisationType.EVC;
            case FUEL:
                return AuthorisationType.FUEL;
            default:
                return null;
        }
    }
}
