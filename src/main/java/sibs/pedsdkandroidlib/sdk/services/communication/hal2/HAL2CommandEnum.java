/*
 * Assigns a fixed integer code, 1 through 26, to each HAL2 command name, and getCommandType reads
 * it back.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.hal2;

public enum HAL2CommandEnum {

    /**
     * Codes are written out, not taken from declaration order. Today each code equals ordinal() +
     * 1: for example, _cipher is ordinal 3 and code 4.
     */
    _buildCommonListOfApplications(1),
    _cancel(2),
    _checkICCPresence(3),
    _cipher(4),
    _completeEMVProcess(5),
    _continueEMVProcess(6),
    _getDeviceInfo(7),
    _getHash(8),
    _getPin(9),
    _getSecretCode(10),
    _getStatusKeys(11),
    _getTracks(12),
    _initTerminalConfig(13),
    _loadConfiguration(14),
    _printReceipt(15),
    _processCTLSTransaction(16),
    _readCertificate(17),
    _rkl(18),
    _saveCertificate(19),
    _searchCard(20),
    _selectApplication(21),
    _setCustomizedPinPad(22),
    _startEMVProcess(23),
    _waitICCRemoval(24),
    sendApplicationList(25),
    displayQuestion(26);

    private int commandType;

    HAL2CommandEnum(final int commandType) {
        this.commandType = commandType;
    }

    public int getCommandType() {
        return commandType;
    }
}
