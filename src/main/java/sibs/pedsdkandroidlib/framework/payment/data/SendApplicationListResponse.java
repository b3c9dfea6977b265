/*
 * Carries the outcome of sending an application list: an int result code and an int
 * selectedApplication. It can pass between Android components as a Parcelable and through Gson
 * under its two JSON keys.
 */
package sibs.pedsdkandroidlib.framework.payment.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SendApplicationListResponse implements Parcelable {

    @SerializedName("result")
    private int result;

    @SerializedName("selectedApplication")
    private int selectedApplication;

    public SendApplicationListResponse() {
    }

    /**
     * Reads in the order writeToParcel writes, selectedApplication then result; changing one order
     * without the other swaps the two values.
     */
    private void readParcel(Parcel in) {
        selectedApplication = in.readInt();
        result = in.readInt();
    }

    /**
     * Boxes the int field, so it never returns null.
     */
    public Integer getSelectedApplication() {
        return selectedApplication;
    }

    /**
     * Unboxes the argument, so passing null throws NullPointerException.
     */
    public void setSelectedApplication(Integer selectedApplication) {
        this.selectedApplication = selectedApplication;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(selectedApplication);
        dest.writeInt(result);
    }

    /**
     * Android calls createFromParcel to rebuild an instance through the Parcel constructor, and
     * newArray to make arrays of this type.
     */
    public static final Creator<SendApplicationListResponse> CREATOR = new Creator<SendApplicationListResponse>() {
        public SendApplicationListResponse createFromParcel(Parcel in) {
            return new SendApplicationListResponse(in);
        }
        public SendApplicationListResponse[] newArray(int size) {
            return new SendApplicationListResponse[size];
        }
    };

    public SendApplicationListResponse(Parcel in) {
        readParcel(in);
    }

    @Override
    public int describeContents() {
        // 0 marks the parcel as holding no file descriptors.
        return 0;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

}
