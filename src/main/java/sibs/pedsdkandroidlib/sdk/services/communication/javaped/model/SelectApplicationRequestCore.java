/*
 * Wraps the AppDataCore entries sent as JSON "appDataList". The setter stores the caller's list
 * itself rather than a copy, and the field is null until set.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.javaped.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SelectApplicationRequestCore {
    @SerializedName("appDataList")
    public List<AppDataCore> appDataList;

    public List<AppDataCore> getAppDataList() {
        return this.appDataList;
    }

    public void setAppDataList(List<AppDataCore> appDataList) {
        this.appDataList = appDataList;
    }
}
