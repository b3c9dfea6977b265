package pt.sibs.android.hal2.response;

import java.util.List;

/**
 * Class with the response of starting the EMV process.
 *
 */
public class StartEMVProcessResponse {

    /**
     * Holds the start of an EMV flow. The card data fields track2EquivalentData,
     * primaryAccountNumber and expirationDate are plain strings with no format check.
     */
    private String command;
    private int result;
    /**
     * SW1 and SW2 are kept together in one int, which is 0 until set.
     */
    private int SW1SW2;
    /**
     * Stored by reference and null until set: the getter hands back the caller's own list.
     */
    private List<String> listOfRequestedTLVs;
    private String track2EquivalentData;
    private String primaryAccountNumber;
    /**
     * The expiration date stays a string. No date parsing or validation happens in this class.
     */
    private String expirationDate;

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

}
