/*
 * Describes one set of reader limit settings: three limits held as strings, each paired with a
 * Boolean check flag, plus an identifier and further Boolean switches, all mapped by Gson. Every
 * flag is boxed, so each can be true, false or null when its key is absent.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.javaped.model;

import com.google.gson.annotations.SerializedName;

public class DRLData {
    /**
     * Unboxing a null from this or any other Boolean getter in a condition throws
     * NullPointerException; Boolean.TRUE.equals treats null as false.
     */
    @SerializedName("readerCVMReqLimitCheck")
    public Boolean readerCVMReqLimitCheck;

    @SerializedName("readerContactlessFloorLimitCheck")
    public Boolean readerContactlessFloorLimitCheck;

    @SerializedName("readerContactlessTransLimitCheck")
    public Boolean readerContactlessTransLimitCheck;

    /**
     * Read and written unchanged; no format check is made on it.
     */
    @SerializedName("appProgID")
    public String appProgID;

    @SerializedName("authOfZeroCheck")
    public Boolean authOfZeroCheck;

    @SerializedName("drlSupport")
    public Boolean drlSupport;

    /**
     * Limits are kept as strings and never parsed here, so their number format is whatever the
     * sender used; callers that compare amounts must convert them first.
     */
    @SerializedName("readerCVMReqLimit")
    public String readerCVMReqLimit;

    @SerializedName("readerContactlessFloorLimit")
    public String readerContactlessFloorLimit;

    @SerializedName("readerContactlessTransLimit")
    public String readerContactlessTransLimit;

    @SerializedName("statusCheck")
    public Boolean statusCheck;

    public String getAppProgID() {
        return appProgID;
    }

    public Boolean getAuthOfZeroCheck() {
        return authOfZeroCheck;
    }

    public Boolean getDrlSupport() {
        return drlSupport;
    }

    public String getReaderCVMReqLimit() {
        return readerCVMReqLimit;
    }

    /**
     * Getters return the boxed value as stored, null included; nothing here supplies defaults.
     */
    public Boolean getReaderCVMReqLimitCheck() {
        return readerCVMReqLimitCheck;
    }

    public String getReaderContactlessFloorLimit() {
        return readerContactlessFloorLimit;
    }

    public Boolean getReaderContactlessFloorLimitCheck() {
        return readerContactlessFloorLimitCheck;
    }

    public String getReaderContactlessTransLimit() {
        return readerContactlessTransLimit;
    }

    public Boolean getReaderContactlessTransLimitCheck() {
        return readerContactlessTransLimitCheck;
    }

    public Boolean getStatusCheck() {
        return statusCheck;
    }

    public void setAppProgID(String appProgID) {
        this.appProgID = appProgID;
    }

    public void setAuthOfZeroCheck(Boolean authOfZeroCheck) {
        this.authOfZeroCheck = authOfZeroCheck;
    }

    public void setDrlSupport(Boolean drlSupport) {
        this.drlSupport = drlSupport;
    }

    public void setReaderCVMReqLimit(String readerCVMReqLimit) {
        this.readerCVMReqLimit = readerCVMReqLimit;
    }

    public void setReaderCVMReqLimitCheck(Boolean readerCVMReqLimitCheck) {
        this.readerCVMReqLimitCheck = readerCVMReqLimitCheck;
    }

    public void setReaderContactlessFloorLimit(String readerContactlessFloorLimit) {
        this.readerContactlessFloorLimit = readerContactlessFloorLimit;
    }

    public void setReaderContactlessFloorLimitCheck(Boolean readerContactlessFloorLimitCheck) {
        this.readerContactlessFloorLimitCheck = readerContactlessFloorLimitCheck;
    }

    public void setReaderContactlessTransLimit(String readerContactlessTransLimit) {
        this.readerContactlessTransLimit = readerContactlessTransLimit;
    }

    public void setReaderContactlessTransLimitCheck(Boolean readerContactlessTransLimitCheck) {
        this.readerContactlessTransLimitCheck = readerContactlessTransLimitCheck;
    }

    public void setStatusCheck(Boolean statusCheck) {
        this.statusCheck = statusCheck;
    }
}
