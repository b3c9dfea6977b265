/*
 * Extends OriginalTransactionSDKData with four extra fields: an instalment transaction id and
 * date-time, an InstalmentDataObject and a CurrencyConversion. The constructor hands the base
 * values to the superclass and keeps the rest here. After construction, the extra fields can
 * change through public access or the setters.
 */
package sibs.pedsdkandroidlib.framework.payment.data;

import pt.sibs.digitalpos.sdk.model.OriginalTransactionSDKData;
import pt.sibs.digitalpos.sdk.model.PaymentTypeEnum;
import pt.sibs.digitalpos.sdk.model.TransactionTypeEnum;

public class SIBSOriginalTransactionSDKData  extends OriginalTransactionSDKData {

    public CurrencyConversion currencyConversion;
    public InstalmentDataObject instalmentDataObject;
    public String instalmentsTxDateTime;
    public String instalmentsTxId;

    /**
     * Passes the first six arguments unchanged to the superclass in the same order; the last four
     * fill this class's fields. instalmentsTxId comes before instalmentsTxDateTime and both are
     * Strings, so a call that swaps them still compiles and stores each value in the other's
     * field.
     */
    public SIBSOriginalTransactionSDKData(String dateTime, String orderId, String payloadHash, String mac, TransactionTypeEnum transactionTypeEnum, PaymentTypeEnum paymentTypeEnum, String instalmentsTxId, String instalmentsTxDateTime, InstalmentDataObject instalmentDataObject, CurrencyConversion currencyConversion) {
        // Java requires the superclass call first, so the extra fields are set only after the base
        // part is built.
        super(dateTime, orderId, payloadHash, mac, transactionTypeEnum, paymentTypeEnum);

        this.instalmentsTxId = instalmentsTxId;
        this.instalmentDataObject = instalmentDataObject;
        this.instalmentsTxDateTime = instalmentsTxDateTime;
        this.currencyConversion = currencyConversion;
    }

    public CurrencyConversion getCurrencyConversion() {
        return currencyConversion;
    }

    public InstalmentDataObject getInstalmentDataObject() {
        return instalmentDataObject;
    }

    public String getInstalmentsTxDateTime() {
        return instalmentsTxDateTime;
    }

    public String getInstalmentsTxId() {
        return instalmentsTxId;
    }

    public void setCurrencyConversion(CurrencyConversion currencyConversion) {
        this.currencyConversion = currencyConversion;
    }

    public void setInstalmentDataObject(InstalmentDataObject instalmentDataObject) {
        this.instalmentDataObject = instalmentDataObject;
    }

    public void setInstalmentsTxDateTime(String instalmentsTxDateTime) {
        this.instalmentsTxDateTime = instalmentsTxDateTime;
    }

    public void setInstalmentsTxId(String instalmentsTxId) {
        this.instalmentsTxId = instalmentsTxId;
    }

}
