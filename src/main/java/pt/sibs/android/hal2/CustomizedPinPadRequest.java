/*
 * Carries eleven strings for the colours and labels of a PIN pad's buttons through an Android
 * Parcel. readParcel and writeToParcel handle them in the same fixed order, and CREATOR rebuilds
 * an instance through the Parcel constructor. The class declares no getters or setters, so its
 * fields are written only by readParcel and read only by writeToParcel.
 */
package pt.sibs.android.hal2;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomizedPinPadRequest implements Parcelable{

    public CustomizedPinPadRequest(){

    }

    private void readParcel(Parcel parcel) {
        // All eleven fields are strings, so Parcel cannot detect a mismatch. If this order and the
        // write order differ, values land in the wrong fields with no error, for example a button
        // label read into a colour field.
        backgroundColorNumericButton = parcel.readString();
        textColorNumericButton = parcel.readString();
        backgroundColorCancelButton = parcel.readString();
        textColorCancelButton = parcel.readString();
        backgroundColorClearButton = parcel.readString();
        textColorClearButton = parcel.readString();
        backgroundColorConfirmButton = parcel.readString();
        textColorConfirmButton = parcel.readString();
        textConfirmButton = parcel.readString();
        textClearButton = parcel.readString();
        textCancelButton = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(backgroundColorNumericButton);
        parcel.writeString(textColorNumericButton);
        parcel.writeString(backgroundColorCancelButton);
        parcel.writeString(textColorCancelButton);
        parcel.writeString(backgroundColorClearButton);
        parcel.writeString(textColorClearButton);
        parcel.writeString(backgroundColorConfirmButton);
        parcel.writeString(textColorConfirmButton);
        parcel.writeString(textConfirmButton);
        parcel.writeString(textClearButton);
        parcel.writeString(textCancelButton);
    }

    public CustomizedPinPadRequest(Parcel parcel) {
        readParcel(parcel);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CustomizedPinPadRequest> CREATOR = new Creator<CustomizedPinPadRequest>() {
        @Override
        public CustomizedPinPadRequest createFromParcel(Parcel parcel) {
            return new CustomizedPinPadRequest(parcel);
        }

        @Override
        public CustomizedPinPadRequest[] newArray(int i) {
            return new CustomizedPinPadRequest[i];
        }
    };


    /**
     * Each field stays null on an instance built with the no-argument constructor, and null
     * strings round-trip as null.
     */
    private String backgroundColorNumericButton;

    private String textColorNumericButton;

    private String backgroundColorCancelButton;

    private String textColorCancelButton;

    private String backgroundColorClearButton;

    private String textColorClearButton;

    private String backgroundColorConfirmButton;

    private String textColorConfirmButton;

    private String textConfirmButton;

    private String textClearButton;

    private String textCancelButton;

}
