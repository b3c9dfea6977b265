package pt.sibs.android.hal2.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Class with the response of continuing the EMV process.
 *
 */
public class ContinueEMVProcessResponse {

    @SerializedName("command")
    private String command;

    @SerializedName("result")
    private int result;

    @SerializedName("sW1SW2")
    private int SW1SW2;

    @SerializedName("transactionDecision")
    private int transactionDecision;

    /**
     * The JSON key is "cVM". Input keyed "CVM" or "cvm" would not bind, and the field would stay
     * 0.
     */
    @SerializedName("cVM")
    private int CVM;

    /**
     * pinEnc and pinKsn are kept as strings exactly as received, and stay null when their keys are
     * absent.
     */
    @SerializedName("pinEnc")
    private String pinEnc;

    @SerializedName("pinKsn")
    private String pinKsn;

    /**
     * An absent key leaves this null, not an empty list.
     */
    @SerializedName("listOfRequestedTLVs")
    private List<String> listOfRequestedTLVs;

    /**
     * Gets the cVM.
     *
     * @return the cVM
     */
    public int getCVM() {
        return CVM;
    }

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
     * Gets the pin enc.
     *
     * @return the pin enc
     */
    public String getPinEnc() {
        return pinEnc;
    }

    /**
     * Gets the pin ksn.
     *
     * @return the pin ksn
     */
    public String getPinKsn() {
        return pinKsn;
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
     * Sets the cVM.
     *
     * @param CVM
     *            the new cVM
     */
    public void setCVM(int CVM) {
        this.CVM = CVM;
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
     * Sets the pin enc.
     *
     * @param pinEnc
     *            the new pin enc
     */
    public void setPinEnc(String pinEnc) {
        this.pinEnc = pinEnc;
    }

    /**
     * Sets the pin ksn.
     *
     * @param pinKsn
     *            the new pin ksn
     */
    public void setPinKsn(String pinKsn) {
        this.pinKsn = pinKsn;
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
