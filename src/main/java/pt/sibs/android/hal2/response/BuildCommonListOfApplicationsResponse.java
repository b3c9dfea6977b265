package pt.sibs.android.hal2.response;

import java.util.List;

/**
 * Class with the response of building the common list of applications.
 *
 */
public class BuildCommonListOfApplicationsResponse {

    /**
     * Plain holder filled through setters. Every field is null or 0 until set, so callers must not
     * assume either list is non-null.
     */
    private String command;
    private int result;
    /**
     * SW1 and SW2 are kept together in one int rather than as two separate values.
     */
    private int SW1SW2;
    private List<String> listOfRequestedTLVs;
    /**
     * The setters store the caller's list reference as is, so later changes to that list show
     * through the getter.
     */
    private List<AppData> appDataList;

    /**
     * Gets the app data list.
     *
     * @return the app data list
     */
    public List<AppData> getAppDataList() {
        return appDataList;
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
     * Sets the app data list.
     *
     * @param appDataList
     *            the new app data list
     */
    public void setAppDataList(List<AppData> appDataList) {
        this.appDataList = appDataList;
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

}
