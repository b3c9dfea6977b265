package pt.sibs.android.hal2.response;

import java.util.List;

/**
 * Class with the response of processing a contactless transaction.
 *
 */
public class ProcessCTLSTransactionResponse {

    /**
     * Holds a contactless transaction outcome, including restartPoint and a UIRequestOnOutcome
     * alongside the card data. Strings, the list and UIRequest start null and ints start 0 until
     * set.
     */
    private String command;
    /**
     * restartPoint is a String here, unlike the int codes used for transactionDecision and CVM.
     */
    private String restartPoint;
    private int SW1SW2;
    /**
     * Stored by reference: the getter returns the same list the setter received.
     */
    private List<String> listOfRequestedTLVs;
    private int transactionDecision;
    private int CVM;
    /**
     * track2EquivalentData, primaryAccountNumber and expirationDate are stored as given, with no
     * format check.
     */
    private String track2EquivalentData;
    private String primaryAccountNumber;
    private String expirationDate;
    /**
     * Null unless setUIRequest is called.
     */
    private UIRequestOnOutcome UIRequest;
    private int result;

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
     * Gets the expiration date.
     *
     * @return the expiration date
     */
    public String getExpirationDate() {
        return expirationDate;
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
     * Gets the primary account number.
     *
     * @return the primary account number
     */
    public String getPrimaryAccountNumber() {
        return primaryAccountNumber;
    }

    /**
     * Gets the restart point.
     *
     * @return the restart point
     */
    public String getRestartPoint() {
        return restartPoint;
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
     * Gets the track2 equivalent data.
     *
     * @return the track2 equivalent data
     */
    public String getTrack2EquivalentData() {
        return track2EquivalentData;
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
     * Gets the uI request.
     *
     * @return the uI request
     */
    public UIRequestOnOutcome getUIRequest() {
        return UIRequest;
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
     * Sets the expiration date.
     *
     * @param expirationDate
     *            the new expiration date
     */
    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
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
     * Sets the primary account number.
     *
     * @param primaryAccountNumber
     *            the new primary account number
     */
    public void setPrimaryAccountNumber(String primaryAccountNumber) {
        this.primaryAccountNumber = primaryAccountNumber;
    }

    /**
     * Sets the restart point.
     *
     * @param restartPoint
     *            the new restart point
     */
    public void setRestartPoint(String restartPoint) {
        this.restartPoint = restartPoint;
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
     * Sets the track2 equivalent data.
     *
     * @param track2EquivalentData
     *            the new track2 equivalent data
     */
    public void setTrack2EquivalentData(String track2EquivalentData) {
        this.track2EquivalentData = track2EquivalentData;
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

    /**
     * Sets the uI request.
     *
     * @param uIRequest
     *            the new uI request
     */
    public void setUIRequest(UIRequestOnOutcome uIRequest) {
        // Assigns the upper-case field UIRequest. The parameter uIRequest differs only in the case
        // of its first letter.
        UIRequest = uIRequest;
    }
}
