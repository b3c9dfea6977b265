/*
 * Wraps a list of AppData so it can pass between Android components as a Parcelable. writeToParcel
 * stores the list as a typed list. The Parcel constructor, reached through CREATOR, reads it back
 * with AppData.CREATOR, so both sides must agree on the element type.
 */
package sibs.pedsdkandroidlib.framework.payment.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import pt.sibs.android.hal2.response.AppData;

public class ApplicationListObject implements Parcelable {

    private List<AppData> appDataList;

    public List<AppData> getAppDataList() {
        return appDataList;
    }


    public void setAppDataList(List<AppData> appDataList) {
        this.appDataList = appDataList;
    }

    private void readParcel(final Parcel parcel) {
        this.appDataList = parcel.createTypedArrayList(AppData.CREATOR);
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // A null list is written as a null marker, which createTypedArrayList reads back as null
        // rather than an empty list.
        dest.writeTypedList(appDataList);
    }

    public ApplicationListObject() {
        super();
    }

    public ApplicationListObject(Parcel in) {
        super();
        readParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ApplicationListObject> CREATOR = new Creator<ApplicationListObject>() {
        @Override
        public ApplicationListObject createFromParcel(final Parcel source) {
            return new ApplicationListObject (source);
        }

        @Override
        public ApplicationListObject[] newArray(final int size) {
            return new ApplicationListObject[size];
        }
    };

}
