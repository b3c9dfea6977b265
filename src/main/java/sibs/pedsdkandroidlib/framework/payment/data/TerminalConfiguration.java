/*
 * Pairs payment credentials with an int terminal type for Gson mapping; the only constructor takes
 * both values, and the setters can replace them later.
 */
package sibs.pedsdkandroidlib.framework.payment.data;

import com.google.gson.annotations.SerializedName;

public class TerminalConfiguration {

    @SerializedName("paymentCredentials")
    public PaymentCredentials paymentCredentials;
    @SerializedName("terminalType")
    public int terminalType;

    /**
     * Stores both arguments as given; there is no no-argument constructor.
     */
    public TerminalConfiguration(PaymentCredentials paymentCredentials, int terminalType) {
        this.paymentCredentials = paymentCredentials;
        this.terminalType = terminalType;
    }

    public PaymentCredentials getPaymentCredentials() {
        return paymentCredentials;
    }

    public int getTerminalType() {
        return terminalType;
    }

    public void setPaymentCredentials(PaymentCredentials paymentCredentials) {
        this.paymentCredentials = paymentCredentials;
    }

    public void setTerminalType(int terminalType) {
        this.terminalType = terminalType;
    }

}
