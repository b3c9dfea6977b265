/*
 * Carries the result of an online step as JSON: a success flag, authCode, rejCode, a field55
 * string and two retry settings. Accessors only read or assign fields. Nothing here ties retryTx
 * to retryType or checks any of the strings.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.javaped.model;

import com.google.gson.annotations.SerializedName;

public class SendOnlineInfoRequestCore {
    /**
     * retryType is a plain int, so nothing limits it to these two constants. An unset int is 0, so
     * a new object, or JSON that omits "retryType", gives RETRY_ICC.
     */
    public static final int RETRY_CTLS = 1;
    public static final int RETRY_ICC = 0;
    @SerializedName("authCode")
    public String authCode;
    @SerializedName("field55")
    public String field55;
    @SerializedName("rejCode")
    public String rejCode;
    @SerializedName("retryTx")
    public boolean retryTx;
    @SerializedName("retryType")
    public int retryType;
    @SerializedName("success")
    public boolean success;

    public String getAuthCode() {
        return this.authCode;
    }

    public String getField55() {
        return this.field55;
    }

    public String getRejCode() {
        return this.rejCode;
    }

    public int getRetryType() {
        return this.retryType;
    }

    public boolean isRetryTx() {
        return this.retryTx;
    }

    public boolean isSuccess() {
        return this.success;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public void setField55(String field55) {
        this.field55 = field55;
    }

    public void setRejCode(String rejCode) {
        this.rejCode = rejCode;
    }

    public void setRetryTx(boolean retryTx) {
        this.retryTx = retryTx;
    }

    public void setRetryType(int retryType) {
        this.retryType = retryType;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
