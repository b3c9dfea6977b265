/*
 * Describes a PIN request serialized through Gson, made up of two boolean mode flags, a text
 * string and a list of tag strings. Both flags default to false, so a request whose setters are
 * never called is sent with isOnlinePin and isStandaloneRequestPin false.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.javaped.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetPinRequestCore {

    /**
     * The setters drop the is prefix and are named setOnlinePin and setStandaloneRequestPin. The
     * fields and JSON keys keep the prefix.
     */
    @SerializedName("isOnlinePin")
    public boolean isOnlinePin;
    @SerializedName("isStandaloneRequestPin")
    public boolean isStandaloneRequestPin;
    @SerializedName("textToCif")
    public String textToCif;
    @SerializedName("tags")
    public List<String> tags;

    public List<String> getTags() {
        return tags;
    }

    public String getTextToCif() {
        return textToCif;
    }

    public boolean isOnlinePin() {
        return isOnlinePin;
    }

    public boolean isStandaloneRequestPin() {
        return isStandaloneRequestPin;
    }

    public void setOnlinePin(boolean onlinePin) {
        isOnlinePin = onlinePin;
    }

    public void setStandaloneRequestPin(boolean standaloneRequestPin) {
        isStandaloneRequestPin = standaloneRequestPin;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setTextToCif(String textToCif) {
        this.textToCif = textToCif;
    }

}
