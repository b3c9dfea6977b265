/*
 * Reply with two separate flags, acceptedByUser and cancelByUser, and an int errorTk. The flags
 * are independent fields, so a reply lacking both keys reads as neither accepted nor cancelled,
 * and errorTk reads as 0.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.javaped.model;

import com.google.gson.annotations.SerializedName;

public class ShowInfoDCCResponse {
    @SerializedName("acceptedByUser")
    public boolean acceptedByUser;
    @SerializedName("cancelByUser")
    public boolean cancelByUser;
    @SerializedName("errorTk")
    public int errorTk;

    public int getErrorTk() {
        return this.errorTk;
    }

    public boolean isAcceptedByUser() {
        return this.acceptedByUser;
    }

    public boolean isCancelByUser() {
        return this.cancelByUser;
    }

    public void setAcceptedByUser(boolean acceptedByUser) {
        this.acceptedByUser = acceptedByUser;
    }

    public void setCancelByUser(boolean cancelByUser) {
        this.cancelByUser = cancelByUser;
    }

    public void setErrorTk(int errorTk) {
        this.errorTk = errorTk;
    }
}
