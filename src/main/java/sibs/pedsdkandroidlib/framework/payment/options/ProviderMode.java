package sibs.pedsdkandroidlib.framework.payment.options;

/**
 * Mode of the payment provider. ProviderManager maps EnvironmentSDK to it by ordinal, so the
 * constants stay in the same order as EnvironmentSDK's.
 */
public enum ProviderMode {

    MOCK,
    TEST,
    PRODUCTION;
}
