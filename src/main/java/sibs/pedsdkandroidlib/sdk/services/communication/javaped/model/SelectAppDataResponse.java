/*
 * Reply with the selected application string and an int error code that stays 0 when the JSON
 * omits "error".
 */
package sibs.pedsdkandroidlib.sdk.services.communication.javaped.model;

import com.google.gson.annotations.SerializedName;

public class SelectAppDataResponse {
    @SerializedName("selectedApplication")
    public String selectedApplication;
    @SerializedName("error")
    public int error = 0;
}
