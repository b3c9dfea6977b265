/*
 * Holds one application entry as a Gson-mapped record with a label, an identifier string and an
 * integer position, each read and written through plain getters and setters.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.javaped.model;

import com.google.gson.annotations.SerializedName;

public class AppDataCore {
    @SerializedName("appLabel")
    public String appLabel;

    @SerializedName("aid")
    public String aid;

    /**
     * Primitive, so a body without the "oldPosition" key leaves this at 0, which reads the same as
     * an explicit position 0.
     */
    @SerializedName("oldPosition")
    public int oldPosition;

    public String getAid() {
        return aid;
    }

    public String getAppLabel() {
        return appLabel;
    }

    public int getOldPosition() {
        return oldPosition;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public void setAppLabel(String appLabel) {
        this.appLabel = appLabel;
    }

    public void setOldPosition(int oldPosition) {
        this.oldPosition = oldPosition;
    }
}
