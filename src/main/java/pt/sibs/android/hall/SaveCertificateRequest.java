/*
 * Wraps a single certificate string so it can be sent as the JSON key certificate or carried
 * through an Android Parcel. writeToParcel writes the one string and readParcel reads it back, so
 * a null certificate arrives as null.
 */
package pt.sibs.android.hall;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Save Certificate request
 */
public class SaveCertificateRequest implements Parcelable
{
    @SerializedName("certificate")
    public String certificate;

    public SaveCertificateRequest()
    {
    }

    /**
     * Reads exactly the one string that writeToParcel writes; a new field must be added at the
     * same position in both methods.
     */
    private void readParcel(Parcel parcel)
    {
        certificate = parcel.readString();
    }
    @Override
    public int describeContents()
    {
        return 0;
    }

    public String getCertificate()
    {
        return certificate;
    }

    public void setCertificate(String certificate)
    {
        this.certificate = certificate;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        parcel.writeString(certificate);
    }

    public SaveCertificateRequest(Parcel parcel)
    {
        readParcel(parcel);
    }

    public static final Creator<SaveCertificateRequest> CREATOR = new Creator<SaveCertificateRequest>()
    {
        @Override
        public SaveCertificateRequest createFromParcel(Parcel in)
        {
            return new SaveCertificateRequest(in);
        }

        @Override
        public SaveCertificateRequest[] newArray(int size)
        {
            return new SaveCertificateRequest[size];
        }
    };
}
