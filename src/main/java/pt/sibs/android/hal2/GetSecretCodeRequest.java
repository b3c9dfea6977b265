/*
 * Carries three ints, minimum digits, maximum digits and a timeout, through an Android Parcel,
 * written and read in that order. The fields have no accessors, so they are set only by readParcel
 * and read only by writeToParcel.
 */
package pt.sibs.android.hal2;

import android.os.Parcel;
import android.os.Parcelable;

public class GetSecretCodeRequest implements Parcelable {

    public GetSecretCodeRequest() {
    }

    private void readParcel(Parcel parcel) {
        // No check ties minDigits to maxDigits; whatever ints were written are read back, in this
        // order.
        minDigits = parcel.readInt();
        maxDigits = parcel.readInt();
        secretCodeTimeout = parcel.readInt();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(minDigits);
        parcel.writeInt(maxDigits);
        parcel.writeInt(secretCodeTimeout);
    }

    public GetSecretCodeRequest(Parcel parcel) {
        readParcel(parcel);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GetSecretCodeRequest> CREATOR = new Creator<GetSecretCodeRequest>() {

        @Override
        public GetSecretCodeRequest createFromParcel(Parcel parcel) {
            return new GetSecretCodeRequest(parcel);
        }

        @Override
        public GetSecretCodeRequest[] newArray(int i) {
            return new GetSecretCodeRequest[i];
        }

    };


    private int minDigits;

    private int maxDigits;

    private int secretCodeTimeout;


}
