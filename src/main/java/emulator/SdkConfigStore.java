package emulator;

/**
 * Answer channel of a HAL2 command handled on the terminal itself (see
 * Hal2WithDorvovanPrinterServiceHelper): a command's response as JSON, and the events it raises
 * while it runs.
 */
public interface SdkConfigStore {

    /**
     * Sends the response of the running command.
     *
     * @param json the response as JSON
     */
    void sendResponse(String json);

    /**
     * Notifies an event of a running command.
     *
     * @param eventCode         the event code
     * @param messageIdentifier the message identifier
     * @param sender            the command that raised the event
     * @param flag              an event flag (the printer helper passes false)
     * @param holdTime          the hold time
     */
    void notifyEvent(int eventCode, int messageIdentifier, String sender, boolean flag, int holdTime);
}
