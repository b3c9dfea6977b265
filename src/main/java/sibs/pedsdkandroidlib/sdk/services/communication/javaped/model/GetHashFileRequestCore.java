/*
 * Wraps a single filename for a hash-file request, serialized by Gson under the key filename.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.javaped.model;

import com.google.gson.annotations.SerializedName;

public class GetHashFileRequestCore {

    @SerializedName("filename")
    public String filename;

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

}
