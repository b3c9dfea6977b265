/*
 * Models a message sent to the application, decoded from JSON by Gson, with a numeric type plus
 * optional text, amount, currency and scheme data. The int constants name values that callers
 * compare against; they come in groups that reuse the same numbers, for example ICC and PIN1 are
 * both 1 and CTL and INSERT_CARD are both 0, so a number only has meaning together with the group
 * it is checked against. Fields are private and reached only through the getters and setters.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.javaped.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import sibs.pedsdkandroidlib.framework.payment.data.SchemeData;

public class PedMessage2App {

    public static final int ICC = 1;
    public static final int CTL = 0;
    public static final int MGN = 2;
    public static final int SWIPE = 6;
    public static final int CONTACTLESS = 7;
    public static final int CHIP = 5;

    /**
     * Values in this group are not contiguous; each differs from every value in the interaction
     * and notification groups below, but INSERT_CARD shares 0 with CTL.
     */
    public static final int INSERT_CARD = 0;
    public static final int SELECT_APPLICATION = 9;
    public static final int UPDATING = 20;
    public static final int DEL_ALL = 14;
    public static final int REMOVE_CARD = 18;
    public static final int PRINT_RESULT = 33;
    public static final int SELECTED_APP = 19;
    public static final int SHOW_PIN_PAD = 17;
    public static final int CARD_REMOVED = 21;
    public static final int CARD_REMOVED_WITHFALLBACK = 22;
    public static final int PROCESSING_CARD = 57;
    public static final int DISMISS_PROCESSING = 60;
    public static final int PRESENT_CARD_AGAIN = 61;

    /**
     * Mensagens de interacao com a aplicacao
     */
    public static final int PIN1 = 1;
    /**
     * PIN1 and PIN2 reuse 1 and 2, the same values as ICC and MGN.
     */
    public static final int PIN2 = 2;
    public static final int PIN3 = 3;
    public static final int PIN4 = 4;
    public static final int AMOUNT = 8;
    public static final int DISMISS_PIN_CANCEL = 15;
    public static final int DISMISS_PIN_CONTINUE = 16;
    public static final int DISMISS_PIN_CONTINUE_WITH_ERROR = 56;
    public static final int CLEAR_AMOUNT = 59;

    /**
     * Mensagens notificacoes
     */
    public static final int FINISH = 50;
    /**
     * Notification codes run 50 to 55 in order, then 58 and 62 fill gaps left between
     * PROCESSING_CARD 57, CLEAR_AMOUNT 59, DISMISS_PROCESSING 60 and PRESENT_CARD_AGAIN 61.
     */
    public static final int REPEAT_PROCESS_INIT = 51;
    public static final int CTL_READ_SUCCESS = 52;
    public static final int CTL_MULTICARD_ERROR = 53;
    public static final int TRY_ANOTHER_INTERFACE = 54;
    public static final int REPEAT_PREVIOUS_TRANSACTION = 55;
    public static final int SHOW_INFO_SMARTPHONE = 58;
    public static final int REPEAT_CTLS_OR_ICC = 62;

    /**
     * When absent from the JSON, transactiontype stays 0.
     */
    @SerializedName("transactiontype")
    private int transactiontype;

    public int getTransactiontype() {
        return transactiontype;
    }

    public void setTransactiontype(int transactiontype) {
        this.transactiontype = transactiontype;
    }

    // Deve conter o tipo de mensagem
    @SerializedName("type")
    private int type;

    @SerializedName("message")
    private String message;

    @SerializedName("schemeDataList")
    private List<SchemeData> schemeDataList;

    /**
     * amount is a primitive double and reads as 0.0 when absent, while currencyExponent is a boxed
     * Double and stays null, so only the exponent can tell an absent value from zero.
     */
    @SerializedName("amount")
    private double amount;

    /**
     * Stored under the JSON key currencyAlphaCode even though the field and its accessors say
     * currencyCode.
     */
    @SerializedName("currencyAlphaCode")
    private String currencyCode;

    @SerializedName("currencyExponent")
    private Double currencyExponent;

    public double getAmount() {
        return amount;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public Double getCurrencyExponent() {
        return currencyExponent;
    }

    public String getMessage() {
        return message;
    }

    public List<SchemeData> getSchemeDataList() {
        return schemeDataList;
    }

    public int getType() {
        return type;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setCurrencyExponent(Double currencyExponent) {
        this.currencyExponent = currencyExponent;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSchemeDataList(List<SchemeData> schemeDataList) {
        this.schemeDataList = schemeDataList;
    }

    public void setType(int type) {
        this.type = type;
    }

}
