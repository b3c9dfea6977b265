/*
 * Wraps a single certificate string that Gson serializes under the JSON key "certificate"; the
 * getter and setter only read and assign that field.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.javaped.model;

import com.google.gson.annotations.SerializedName;

public class SaveCertificateRequestCore {
    @SerializedName("certificate")
    public String certificate;

    public String getCertificate() {
        return this.certificate;
    }

    public void setCertificate(String certificate) {
        this.certificate = certificate;
    }
}
