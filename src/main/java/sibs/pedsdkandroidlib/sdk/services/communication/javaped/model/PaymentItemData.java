/*
 * Holds one named payment line from JSON: a count, a value, extra info and a name. Every field is
 * a String, so counts and amounts arrive as text and are not parsed or checked here; any key
 * absent from the JSON leaves its field null.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.javaped.model;

import com.google.gson.annotations.SerializedName;

public class PaymentItemData {

    @SerializedName("nrPayments")
    public String nrPayments;

    @SerializedName("valuePayment")
    public String valuePayment;

    @SerializedName("extraInfoPayment")
    public String extraInfoPayment;

    /**
     * The JSON key is all lowercase, unlike the camel-case getter and setter names.
     */
    @SerializedName("paymentname")
    public String paymentname;

    public String getExtraInfoPayment() {
        return extraInfoPayment;
    }

    public String getNrPayments() {
        return nrPayments;
    }

    public String getPaymentname() {
        return paymentname;
    }

    public String getValuePayment() {
        return valuePayment;
    }

    public void setExtraInfoPayment(String extraInfoPayment) {
        this.extraInfoPayment = extraInfoPayment;
    }

    public void setNrPayments(String nrPayments) {
        this.nrPayments = nrPayments;
    }

    public void setPaymentname(String paymentname) {
        this.paymentname = paymentname;
    }

    public void setValuePayment(String valuePayment) {
        this.valuePayment = valuePayment;
    }
}
