/*
 * Lists the environments the SDK can target: mock, test and production.
 */
package pt.sibs.digitalpos.sdk.model;

public enum EnvironmentSDK {

    MOCK,
    TEST,
    PRODUCTION;
}
