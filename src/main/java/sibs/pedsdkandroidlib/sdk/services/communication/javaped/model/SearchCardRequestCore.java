/*
 * Carries the options for a card search as JSON: five boolean flags, a timeout and a list of
 * SchemeData, each mapped by its @SerializedName key. Every accessor only reads or assigns its
 * field, so the object adds no checks of its own. When a key is missing, Gson leaves the primitive
 * flags at false and timeout at 0, while schemeDataList stays null.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.javaped.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import sibs.pedsdkandroidlib.framework.payment.data.SchemeData;

public class SearchCardRequestCore {
    @SerializedName("chipAllowed")
    public boolean chipAllowed;
    @SerializedName("errorFallback")
    public boolean errorFallback;
    @SerializedName("errorFallbackContactless")
    public boolean errorFallbackContactless;
    /**
     * The accessors are isContactless() and setContactless(), without the doubled prefix, while
     * both the field and the JSON key keep the name "isContactless".
     */
    @SerializedName("isContactless")
    public boolean isContactless;
    @SerializedName("magStrpAllowed")
    public boolean magStrpAllowed;
    @SerializedName("retryProcessWithSmartphone2Tap")
    public boolean retryProcessWithSmartphone2Tap;
    /**
     * Stored by reference, because setSchemeDataList assigns the caller's list directly, so later
     * changes to that list show up here. It is null until set or filled from JSON.
     */
    @SerializedName("schemeDataList")
    public List<SchemeData> schemeDataList;
    /**
     * setTimeout stores any int unchanged, including zero or negative values, because it does no
     * range check.
     */
    @SerializedName("timeout")
    public int timeout;

    public List<SchemeData> getSchemeDataList() {
        return this.schemeDataList;
    }

    public int getTimeout() {
        return this.timeout;
    }

    public boolean isChipAllowed() {
        return this.chipAllowed;
    }

    public boolean isContactless() {
        return this.isContactless;
    }

    public boolean isErrorFallback() {
        return this.errorFallback;
    }

    public boolean isErrorFallbackContactless() {
        return this.errorFallbackContactless;
    }

    public boolean isMagStrpAllowed() {
        return this.magStrpAllowed;
    }

    public boolean isRetryProcessWithSmartphone2Tap() {
        return this.retryProcessWithSmartphone2Tap;
    }

    public void setChipAllowed(boolean chipAllowed) {
        this.chipAllowed = chipAllowed;
    }

    public void setContactless(boolean isContactless) {
        this.isContactless = isContactless;
    }

    public void setErrorFallback(boolean errorFallback) {
        this.errorFallback = errorFallback;
    }

    public void setErrorFallbackContactless(boolean errorFallbackContactless) {
        this.errorFallbackContactless = errorFallbackContactless;
    }

    public void setMagStrpAllowed(boolean magStrpAllowed) {
        this.magStrpAllowed = magStrpAllowed;
    }

    public void setRetryProcessWithSmartphone2Tap(boolean retryProcessWithSmartphone2Tap) {
        this.retryProcessWithSmartphone2Tap = retryProcessWithSmartphone2Tap;
    }

    public void setSchemeDataList(List<SchemeData> schemeDataList) {
        this.schemeDataList = schemeDataList;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }
}
