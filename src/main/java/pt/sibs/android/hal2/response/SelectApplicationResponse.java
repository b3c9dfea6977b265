package pt.sibs.android.hal2.response;

/**
 * Class with the response of selecting an application.
 *
 */
public class SelectApplicationResponse {

    /**
     * Carries only command, result and SW1SW2. The ints default to 0 and command to null, so an
     * unset response reads as result 0.
     */
    private String command;
    private int result;
    private int SW1SW2;

    /**
     * Gets the command.
     *
     * @return the command
     */
    public String getCommand() {
        return command;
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
     * Sets the command.
     *
     * @param command
     *            the new command
     */
    public void setCommand(String command) {
        this.command = command;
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
