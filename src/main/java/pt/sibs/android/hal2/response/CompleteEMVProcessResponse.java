package pt.sibs.android.hal2.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Class with the response of completing the EMV process.
 *
 */
public class CompleteEMVProcessResponse {

    @SerializedName("command")
    private String command;

    @SerializedName("result")
    private int result;

    /**
     * The JSON key is "sW1SW2" with a lower-case leading s, not the field name SW1SW2. A payload
     * keyed "SW1SW2" would not bind, and this field would stay 0.
     */
    @SerializedName("sW1SW2")
    private int SW1SW2;

    @SerializedName("transactionDecision")
    private int transactionDecision;

    /**
     * If the key is absent, Gson leaves this list null rather than empty.
     */
    @SerializedName("listOfRequestedTLVs")
    private List<String> listOfRequestedTLVs;

    /**
     * Gets the command.
     *
     * @return the command
     */
    public String getCommand() {
        return command;
    }

    /**
     * Gets the list of requested TL vs.
     *
     * @return the list of requested TL vs
     */
    public List<String> getListOfRequestedTLVs() {
        return listOfRequestedTLVs;
    }

    /**
     * Gets the result.
     *
     * @return the result
     */
    public int getResult() {
        return result;
    }

    /**
     * Gets the SW1 sW2.
     *
     * @return the SW1 sW2
     */
    public int getSW1SW2() {
        return SW1SW2;
    }

    /**
     * Gets the transaction decision.
     *
     * @return the transaction decision
     */
    public int getTransactionDecision() {
        return transactionDecision;
    }

    /**
     * Sets the command.
     *
     * @param command
     *            the new command
     */
    public void setCommand(String command) {
        this.command = command;
    }

    /**
     * Sets the list of requested TL vs.
     *
     * @param listOfRequestedTLVs
     *            the new list of requested TL vs
     */
    public void setListOfRequestedTLVs(List<String> listOfRequestedTLVs) {
        this.listOfRequestedTLVs = listOfRequestedTLVs;
    }

    /**
     * Sets the result.
     *
     * @param result
     *            the new result
     */
    public void setResult(int result) {
        this.result = result;
    }

    /**
     * Sets the sW1 sW2.
     *
     * @param SW1SW2
     *            the new sW1 sW2
     */
    public void setSW1SW2(int SW1SW2) {
        this.SW1SW2 = SW1SW2;
    }

    /**
     * Sets the transaction decision.
     *
     * @param transactionDecision
     *            the new transaction decision
     */
    public void setTransactionDecision(int transactionDecision) {
        this.transactionDecision = transactionDecision;
    }
}
