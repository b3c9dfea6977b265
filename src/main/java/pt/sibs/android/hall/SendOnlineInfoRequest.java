/*
 * Packs a success flag and three strings, field55, authCode and rejCode, for Gson and Android
 * Parcel transport. writeToParcel writes authCode, rejCode, field55 and then success as an int,
 * and readParcel reads them back in that same order. That order differs from the order the fields
 * are declared in, so a new field has to be placed by hand in both methods.
 */
package pt.sibs.android.hall;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Request sent
 */
public class SendOnlineInfoRequest implements Parcelable
{
    @SerializedName("success")
    public boolean success;
    @SerializedName("field55")
    public String field55;
    @SerializedName("authCode")
    public String authCode;
    @SerializedName("rejCode")
    public String rejCode;

    public SendOnlineInfoRequest()
    {
    }

    private void readParcel(Parcel parcel)
    {
        authCode = parcel.readString();
        rejCode = parcel.readString();
        field55 = parcel.readString();
        // Only an int of 1 maps to true; 0 and any other value read back as false.
        success = parcel.readInt() == 1;
    }
    @Override
    public int describeContents()
    {
        return 0;
    }

    public String getAuthCode()
    {
        return authCode;
    }

    public String getField55()
    {
        return field55;
    }

    public String getRejCode()
    {
        return rejCode;
    }

    public boolean isSuccess()
    {
        return success;
    }

    public void setAuthCode(String authCode)
    {
        this.authCode = authCode;
    }

    public void setField55(String field55)
    {
        this.field55 = field55;
    }

    public void setRejCode(String rejCode)
    {
        this.rejCode = rejCode;
    }

    public void setSuccess(boolean success)
    {
        this.success = success;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        // These four writes are matched by position alone; swapping two without the same change in
        // readParcel shifts values, so authCode would arrive as rejCode.
        parcel.writeString(authCode);
        parcel.writeString(rejCode);
        parcel.writeString(field55);
        parcel.writeInt(success ? 1 : 0);
    }

    public SendOnlineInfoRequest(Parcel parcel)
    {
        readParcel(parcel);
    }

    public static final Creator<SendOnlineInfoRequest> CREATOR = new Creator<SendOnlineInfoRequest>()
    {
        @Override
        public SendOnlineInfoRequest createFromParcel(Parcel in)
        {
            return new SendOnlineInfoRequest(in);
        }

        @Override
        public SendOnlineInfoRequest[] newArray(int size)
        {
            return new SendOnlineInfoRequest[size];
        }
    };
}
