/*
 * Three SDK states, kept in StatusSDKData.sdkStatus.
 */
package pt.sibs.digitalpos.sdk.model;

public enum SDKStatusEnum {

    STARTED,
    AUTHENTICATED,
    NONE;

}
