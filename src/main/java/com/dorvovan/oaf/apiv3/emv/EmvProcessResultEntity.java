/*
 * Carries what an EMV run reports back: the script result, balances with their currency codes, and
 * lists of card log and load log records. Fields are public and the getters return the stored
 * arrays and lists themselves, so changes made through either one are shared.
 */
package com.dorvovan.oaf.apiv3.emv;

import java.util.List;

public class EmvProcessResultEntity {
    public byte[] scriptResult,ecBalance,secondEcBalance,currencyCode,secondCurrencyCode;
    public List<EmvCardLogEntity> emvLog;
    public List<EmvCardLoadLogEntity> emvLoadLog;

    public byte[] getCurrencyCode() {
        return currencyCode;
    }

    public byte[] getEcBalance() {
        return ecBalance;
    }

    public List<EmvCardLoadLogEntity> getEmvLoadLog() {
        return emvLoadLog;
    }

    public List<EmvCardLogEntity> getEmvLog() {
        return emvLog;
    }

    public byte[] getScriptResult() {
        return scriptResult;
    }

    public byte[] getSecondCurrencyCode() {
        return secondCurrencyCode;
    }

    public byte[] getSecondEcBalance() {
        return secondEcBalance;
    }
}
