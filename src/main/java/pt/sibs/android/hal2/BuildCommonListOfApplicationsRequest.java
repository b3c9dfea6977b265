/*
 * Carries a list of tag strings through an Android Parcel. writeToParcel writes the list, and
 * CREATOR rebuilds an instance through the Parcel constructor, which reads the list back with
 * createStringArrayList. A null list is written as null and read back as null.
 */
package pt.sibs.android.hal2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BuildCommonListOfApplicationsRequest implements Parcelable {

    private List<String> listOfTags;

    public BuildCommonListOfApplicationsRequest() {
    }

    private void readParcel(Parcel parcel) {
        listOfTags = parcel.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeStringList(listOfTags);
    }

    public BuildCommonListOfApplicationsRequest(Parcel parcel) {
        readParcel(parcel);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static CREATOR field by name when unparcelling; newArray only allocates
     * an empty array of the given size.
     */
    public static final Creator<BuildCommonListOfApplicationsRequest> CREATOR = new Creator<BuildCommonListOfApplicationsRequest>() {

        @Override
        public BuildCommonListOfApplicationsRequest createFromParcel(Parcel parcel) {
            return new BuildCommonListOfApplicationsRequest(parcel);
        }

        @Override
        public BuildCommonListOfApplicationsRequest[] newArray(int i) {
            return new BuildCommonListOfApplicationsRequest[i];
        }

    };

    public List<String> getListOfTags() {
        return listOfTags;
    }

    public void setListOfTags(List<String> listOfTags) {
        this.listOfTags = listOfTags;
    }

}
