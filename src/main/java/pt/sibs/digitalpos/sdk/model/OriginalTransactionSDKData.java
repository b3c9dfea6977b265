/*
 * Carries the identity of an earlier transaction: server and local ids, the server date-time, the
 * transaction, payment and authorisation types, a phone number, and a second transaction id. Six
 * of these are fixed at construction, and the other two start as null and can only be filled in
 * through their setters or public fields. Every field is public and mutable, so any holder can
 * change the reference after it is built.
 */
package pt.sibs.digitalpos.sdk.model;

public class OriginalTransactionSDKData {
    public AuthorisationTypeEnum authorisationTypeEnum;
    /**
     * This id has a setter but no getter, so it can only be read through the public field.
     */
    public String dccInitiatorTxId;
    public String serverId;
    public String sdkId;
    public String serverDateTime;
    public TransactionTypeEnum transactionTypeEnum;
    public PaymentTypeEnum paymentTypeEnum;
    public String phoneNumberUsedInMBwayPayment;

    /**
     * This is the only constructor, so every instance needs all six arguments. The phone number
     * comes before the two enums, which is not the field order. authorisationTypeEnum and
     * dccInitiatorTxId are not set here and stay null until their setters are called.
     */
    public OriginalTransactionSDKData(String serverId, String sdkId,  String serverDateTime, String phoneNumberUsedInMBwayPayment, TransactionTypeEnum transactionTypeEnum, PaymentTypeEnum paymentTypeEnum) {
        this.serverId = serverId;
        this.sdkId = sdkId;
        this.serverDateTime = serverDateTime;
        this.transactionTypeEnum = transactionTypeEnum;
        this.paymentTypeEnum = paymentTypeEnum;
        this.phoneNumberUsedInMBwayPayment = phoneNumberUsedInMBwayPayment;
    }

    public AuthorisationTypeEnum getAuthorisationTypeEnum() {
        return authorisationTypeEnum;
    }

    public PaymentTypeEnum getPaymentTypeEnum() {
        return paymentTypeEnum;
    }

    public String getPhoneNumberUsedInMBwayPayment() {
        return phoneNumberUsedInMBwayPayment;
    }

    public String getSdkId() {
        return sdkId;
    }

    public String getServerDateTime() {
        return serverDateTime;
    }

    public String getServerId() {
        return serverId;
    }

    public TransactionTypeEnum getTransactionTypeEnum() {
        return transactionTypeEnum;
    }

    public void setAuthorisationTypeEnum(AuthorisationTypeEnum authorisationTypeEnum) {
        this.authorisationTypeEnum = authorisationTypeEnum;
    }

    public void setDccInitiatorTxId(String dccInitiatorTxId) {
        this.dccInitiatorTxId = dccInitiatorTxId;
    }

    public void setPaymentTypeEnum(PaymentTypeEnum paymentTypeEnum) {
        this.paymentTypeEnum = paymentTypeEnum;
    }

    public void setPhoneNumberUsedInMBwayPayment(String phoneNumberUsedInMBwayPayment) {
        this.phoneNumberUsedInMBwayPayment = phoneNumberUsedInMBwayPayment;
    }

    public void setSdkId(String sdkId) {
        this.sdkId = sdkId;
    }

    public void setServerDateTime(String serverDateTime) {
        this.serverDateTime = serverDateTime;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setTransactionTypeEnum(TransactionTypeEnum transactionTypeEnum) {
        this.transactionTypeEnum = transactionTypeEnum;
    }
}
