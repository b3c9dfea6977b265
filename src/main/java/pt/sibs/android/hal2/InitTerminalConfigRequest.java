/*
 * Carries a list of TagValue entries through an Android Parcel and also maps the field for Gson.
 * writeTypedList writes each element, and the Parcel constructor that CREATOR calls rebuilds the
 * elements with TagValue.CREATOR.
 */
package pt.sibs.android.hal2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.TagValue;

public class InitTerminalConfigRequest implements Parcelable {

    public InitTerminalConfigRequest() {
    }

    private void readParcel(Parcel parcel) {
        // TagValue.CREATOR must rebuild exactly what each TagValue writes, because
        // createTypedArrayList hands each element's data to it in turn.
        cnfgValuesList = parcel.createTypedArrayList(TagValue.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedList(cnfgValuesList);
    }

    public InitTerminalConfigRequest(Parcel parcel) {
        readParcel(parcel);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<InitTerminalConfigRequest> CREATOR = new Creator<InitTerminalConfigRequest>() {

        @Override
        public InitTerminalConfigRequest createFromParcel(Parcel parcel) {
            return new InitTerminalConfigRequest(parcel);
        }

        @Override
        public InitTerminalConfigRequest[] newArray(int i) {
            return new InitTerminalConfigRequest[i];
        }

    };

    /**
     * The JSON key is pinned to cnfgValuesList, so renaming the Java field leaves the Gson key
     * unchanged.
     */
    @SerializedName("cnfgValuesList")
    private List<TagValue> cnfgValuesList;

    public List<TagValue> getCnfgValuesList() {
        return cnfgValuesList;
    }

    public void setCnfgValuesList(List<TagValue> cnfgValuesList) {
        this.cnfgValuesList = cnfgValuesList;
    }


}
