package sibs.pedsdkandroidlib.sdk.services.communication.javaped.model;

import com.google.gson.annotations.SerializedName;

/**
 * A configuration file the core pushes to the PED: its name and its text.
 */
public class ConfigRequestCore {

    @SerializedName("filename")
    public String filename;

    @SerializedName("content")
    public String content;

    public String getFilename() {
        return filename;
    }

    public String getContent() {
        return content;
    }

}
