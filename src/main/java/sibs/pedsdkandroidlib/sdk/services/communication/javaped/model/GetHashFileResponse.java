package sibs.pedsdkandroidlib.sdk.services.communication.javaped.model;

import com.google.gson.annotations.SerializedName;

/**
 * SHA-256 hex of a stored configuration file, "" when the file is absent.
 */
public class GetHashFileResponse {

    @SerializedName("filename")
    public String filename;

    @SerializedName("hash")
    public String hash;

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

}
