/*
 * Receives the result of EMV card processing as JSON through Gson. It carries track data, the card
 * number, key serial numbers, encrypted PIN data, a TLV string, application data and several
 * flags. Each field is filled from the JSON key named in its SerializedName annotation, and any
 * key missing from the JSON leaves the field at its Java default of null, 0 or false.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.javaped.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EmvProcessResponse {

    @SerializedName("tk1")
    public String tk1;
    @SerializedName("tk2")
    public String tk2;
    @SerializedName("tk3")
    public String tk3;
    @SerializedName("cardNO")
    public String cardNO;
    @SerializedName("ksn")
    public String ksn;
    @SerializedName("pinEnc")
    public String pinEnc;
    @SerializedName("pinKsn")
    public String pinKsn;
    @SerializedName("tlvs")
    public String tlvs;
    @SerializedName("applicationLabel")
    public String applicationLabel;
    /**
     * Gson builds the AppDataCore elements from the JSON array. The list is null when the key is
     * missing.
     */
    @SerializedName("appDataList")
    public List<AppDataCore> appDataList;
    @SerializedName("scriptResult")
    public String scriptResult;
    @SerializedName("aid")
    public String aid;
    /**
     * An int code that is 0 when the key is absent, so a missing value cannot be told apart from
     * an explicit 0.
     */
    @SerializedName("errorTk")
    public int errorTk;
    /**
     * The JSON key validDCC maps to a field named internationalCard, so renaming either side alone
     * breaks the mapping. The accessors follow the field name.
     */
    @SerializedName("validDCC")
    public boolean internationalCard;
    @SerializedName("isICC")
    public boolean isICC;
    /**
     * This field is private, unlike most fields here, yet Gson still reads and writes it through
     * reflection. Outside code reaches it only through isPinBypass and setPinBypass.
     */
    @SerializedName("isPinBypass")
    private boolean isPinBypass;
    /**
     * A boolean, not a list, read through isOrderAppIDList.
     */
    @SerializedName("orderAppIDList")
    public boolean orderAppIDList;
    /**
     * Declared as a double, so fractional JSON values parse. ExecuteDCCResponse declares the same
     * amount key as an int.
     */
    @SerializedName("amount")
    private double amount;

    public String getAid() {
        return aid;
    }

    public String getCardNO() {
        return cardNO;
    }

    public String getKsn() {
        return ksn;
    }

    public String getTk1() {
        return tk1;
    }

    public String getTk2() {
        return tk2;
    }

    public String getTk3() {
        return tk3;
    }

    public String getTlvs() {
        return tlvs;
    }

    public double getAmount() {
        return amount;
    }

    public int getErrorTk() {
        return errorTk;
    }

    public List<AppDataCore> getAppDataList() {
        return appDataList;
    }

    public String getApplicationLabel() {
        return applicationLabel;
    }

    public String getPinEnc() {
        return pinEnc;
    }

    public String getPinKsn() {
        return pinKsn;
    }

    public String getScriptResult() {
        return scriptResult;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public void setCardNO(String cardNO) {
        this.cardNO = cardNO;
    }

    public void setKsn(String ksn) {
        this.ksn = ksn;
    }

    public void setTk1(String tk1) {
        this.tk1 = tk1;
    }

    public void setTk2(String tk2) {
        this.tk2 = tk2;
    }

    public void setTk3(String tk3) {
        this.tk3 = tk3;
    }

    public void setTlvs(String tlvs) {
        this.tlvs = tlvs;
    }

    public boolean isOrderAppIDList() {
        return orderAppIDList;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public boolean isICC() {
        return isICC;
    }

    public boolean isPinBypass() {
        return isPinBypass;
    }

    public void setAppDataList(List<AppDataCore> appDataList) {
        this.appDataList = appDataList;
    }

    public void setApplicationLabel(String applicationLabel) {
        this.applicationLabel = applicationLabel;
    }

    public void setErrorTk(int errorTk) {
        this.errorTk = errorTk;
    }

    public void setICC(boolean ICC) {
        isICC = ICC;
    }

    public void setOrderAppIDList(boolean orderAppIDList) {
        this.orderAppIDList = orderAppIDList;
    }

    public void setPinBypass(boolean pinBypass) {
        isPinBypass = pinBypass;
    }

    public void setPinEnc(String pinEnc) {
        this.pinEnc = pinEnc;
    }

    public void setPinKsn(String pinKsn) {
        this.pinKsn = pinKsn;
    }

    public void setScriptResult(String scriptResult) {
        this.scriptResult = scriptResult;
    }

    public boolean isInternationalCard() {
        return internationalCard;
    }

    public void setInternationalCard(boolean internationalCard) {
        this.internationalCard = internationalCard;
    }


}
