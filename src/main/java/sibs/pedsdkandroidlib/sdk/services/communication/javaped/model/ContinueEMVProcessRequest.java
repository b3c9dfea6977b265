/*
 * Bundles two flags and an optional DCCObjectCore into one Gson-mapped request; the class does not
 * require that at most one flag is set, so both can be true at once.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.javaped.model;

import com.google.gson.annotations.SerializedName;

public class ContinueEMVProcessRequest {
    @SerializedName("cancelEMV")
    public boolean cancelEMV;

    @SerializedName("restartEMV")
    public boolean restartEMV;

    /**
     * Null when the JSON has no "dccObject" key.
     */
    @SerializedName("dccObject")
    public DCCObjectCore dccObject;

    public boolean isCancelEMV() {
        return cancelEMV;
    }

    public DCCObjectCore getDccObject() {
        return dccObject;
    }

    public boolean isRestartEMV() {
        return restartEMV;
    }

    public void setCancelEMV(boolean cancelEMV) {
        this.cancelEMV = cancelEMV;
    }

    public void setDccObject(DCCObjectCore dccObject) {
        this.dccObject = dccObject;
    }

    public void setRestartEMV(boolean restartEMV) {
        this.restartEMV = restartEMV;
    }
}
