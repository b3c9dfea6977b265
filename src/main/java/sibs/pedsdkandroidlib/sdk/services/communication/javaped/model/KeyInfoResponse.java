/*
 * Carries one key result read from JSON: a return code and a kcv string. When the retCode key is
 * absent Gson leaves the int at 0, so a missing code and a code of 0 look the same.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.javaped.model;

import com.google.gson.annotations.SerializedName;

public class KeyInfoResponse {

    @SerializedName("retCode")
    public int retCode;

    @SerializedName("kcv")
    public String kcv;

    public String getKcv() {
        return kcv;
    }

    public int getRetCode() {
        return retCode;
    }

    public void setKcv(String kcv) {
        this.kcv = kcv;
    }

    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }
}
