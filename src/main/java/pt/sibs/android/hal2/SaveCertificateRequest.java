/*
 * Carries one certificate string across a Parcel. The no-argument constructor and setter build the
 * request, and the Parcel constructor reads the single string back through readParcel.
 */
package pt.sibs.android.hal2;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A {@link SaveCertificateRequest} keeps Internal Certificate.
 */
public class SaveCertificateRequest implements Parcelable {
    /**
     * Certificate.
     */
    private String certificate;

    public String getCertificate() {
        return certificate;
    }

    public void setCertificate(String certificate) {
        this.certificate = certificate;
    }

    public SaveCertificateRequest() {
    }

    private void readParcel(Parcel in){
        // Reads the one string that writeToParcel writes, so a null certificate comes back as
        // null.
        certificate = in.readString();
    }

    /**
     * Android uses this to recreate the request, or an empty array of requests, when
     * unmarshalling.
     */
    public static final Creator<SaveCertificateRequest> CREATOR = new Creator<SaveCertificateRequest>() {
        @Override
        public SaveCertificateRequest createFromParcel(Parcel in) {
            return new SaveCertificateRequest(in);
        }

        @Override
        public SaveCertificateRequest[] newArray(int size) {
            return new SaveCertificateRequest[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(certificate);
    }

    public SaveCertificateRequest(Parcel in){
        readParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
