/*
 * Names the transaction events that EventSDKData carries to onTransactionEvent listeners.
 */
package pt.sibs.digitalpos.sdk.model;

public enum EventEnumSDK {
    RequestPin,
    RemoveCard,
    InsertCard,
    PaymentStarted,
    ApplicationSelected,
    ProcessingPayment,
    RepeatProcessPayment,
    RequestSignature
}
