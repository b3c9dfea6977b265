/*
 * Wraps one byte array for transfer through an Android Parcel, written with writeByteArray and
 * rebuilt with createByteArray through the CREATOR. There is no no-argument constructor, so every
 * instance starts from an array or a Parcel.
 */
package pt.sibs.android.hall;

import android.os.Parcel;
import android.os.Parcelable;

public class ExchangeAPDUCmdRequest implements Parcelable {

    private byte[] APDUCmd;

    /**
     * Keeps the caller's array itself, so later changes to it show through getAPDUCmd.
     */
    public ExchangeAPDUCmdRequest(byte[] APDUCmd) {
        this.APDUCmd = APDUCmd;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeByteArray(APDUCmd);
    }

    public ExchangeAPDUCmdRequest(Parcel in) {
        APDUCmd = in.createByteArray();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public byte[] getAPDUCmd() {
        return APDUCmd;
    }

    public void setAPDUCmd(byte[] APDUCmd) {
        this.APDUCmd = APDUCmd;
    }

    public static final Creator<ExchangeAPDUCmdRequest> CREATOR = new Creator<ExchangeAPDUCmdRequest>() {
        @Override
        public ExchangeAPDUCmdRequest createFromParcel(Parcel in) {
            return new ExchangeAPDUCmdRequest(in);
        }

        @Override
        public ExchangeAPDUCmdRequest[] newArray(int size) {
            return new ExchangeAPDUCmdRequest[size];
        }
    };
}
