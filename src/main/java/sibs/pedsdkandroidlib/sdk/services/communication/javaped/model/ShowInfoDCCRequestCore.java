/*
 * Request carrying a DCCObjectCore and a hasResponse flag, serialized by Gson under "dccObject"
 * and "hasResponse". Accessors only read or assign, and dccObject stays null until it is set.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.javaped.model;

import com.google.gson.annotations.SerializedName;

public class ShowInfoDCCRequestCore {
    @SerializedName("dccObject")
    public DCCObjectCore dccObject;
    @SerializedName("hasResponse")
    public boolean hasResponse;

    public DCCObjectCore getDccObject() {
        return this.dccObject;
    }

    public boolean isHasResponse() {
        return this.hasResponse;
    }

    public void setDccObject(DCCObjectCore dccObject) {
        this.dccObject = dccObject;
    }

    public void setHasResponse(boolean hasResponse) {
        this.hasResponse = hasResponse;
    }
}
