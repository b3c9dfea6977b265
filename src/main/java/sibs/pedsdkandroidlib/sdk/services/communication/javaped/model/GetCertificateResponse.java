/*
 * Receives a certificate string and a random string from JSON through Gson. Either field stays
 * null if its key is missing, and the class adds no checks.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.javaped.model;

import com.google.gson.annotations.SerializedName;

public class GetCertificateResponse {
    @SerializedName("certificate")
    public String certificate;
    @SerializedName("random")
    public String random;

    public String getCertificate() {
        return certificate;
    }

    public String getRandom() {
        return random;
    }

    public void setCertificate(String certificate) {
        this.certificate = certificate;
    }

    public void setRandom(String random) {
        this.random = random;
    }
}
