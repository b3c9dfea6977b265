/*
 * Reply to an online step with an int code, a scriptResult string and an authenticationByPin flag,
 * each mapped from JSON by its annotated key.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.javaped.model;

import com.google.gson.annotations.SerializedName;

public class SendOnlineInfoResponse {
    @SerializedName("code")
    public int code;
    @SerializedName("scriptResult")
    public String scriptResult;

    /**
     * Private, unlike the other fields, but Gson reads and writes it by reflection just the same.
     * Code outside the class has to go through the two accessors.
     */
    @SerializedName("authenticationByPin")
    private boolean authenticationByPin;

    public int getCode()
    {
        return code;
    }

    public String getScriptResult() {
        return scriptResult;
    }

    public boolean isAuthenticationByPin() {return authenticationByPin;}

    public void setAuthenticationByPin(boolean authenticationByPin) {this.authenticationByPin = authenticationByPin;}

    public void setCode(int code) {
        this.code = code;
    }

    public void setScriptResult(String scriptResult) {
        this.scriptResult = scriptResult;
    }
}
