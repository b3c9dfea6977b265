package pt.sibs.android.hal2.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Class with the application data.
 *
 */
public class AppData implements Parcelable {

    /**
     * Fields are flattened in declaration order. writeToParcel and the Parcel constructor both
     * rely on that sequence, so a new field must go in the same position in both.
     */
    private String DFname;
    private String appPreferredName;
    private int issuerCodeTableIndex;
    private String appLabel;
    private String languagePreference;
    private int priorityOrder;
    private boolean mandatoryConfirmation;

    /**
     * Android looks up this public static field named CREATOR to rebuild instances from a Parcel,
     * so it must keep that name and modifiers.
     */
    public final static Creator<AppData> CREATOR = new Creator<AppData>() {

        @Override
        public AppData createFromParcel(Parcel in) {

            return new AppData(in);
        }

        @Override
        public AppData[] newArray(int size) {
            // The returned array holds only nulls; Android fills each slot as it unparcels the
            // entries.
            return new AppData[size];
        }
    };

    /**
     * Leaves the strings null, both ints 0 and mandatoryConfirmation false.
     */
    public AppData() {
    }

    private void readParcel(Parcel in) {

        DFname = in.readString();
        appPreferredName = in.readString();
        issuerCodeTableIndex = in.readInt();
        appLabel = in.readString();
        languagePreference = in.readString();
        priorityOrder = in.readInt();
        mandatoryConfirmation = in.readInt() == 1;
    }

    /**
     * Writes seven values in a fixed order: the strings and ints interleaved, then the
     * confirmation flag as int 1 or 0. The reader must consume them in exactly this order, or
     * every later field shifts. The flags argument is ignored.
     */
    @Override
    public void writeToParcel(Parcel out, int arg1) {

        out.writeString(DFname);
        out.writeString(appPreferredName);
        out.writeInt(issuerCodeTableIndex);
        out.writeString(appLabel);
        out.writeString(languagePreference);
        out.writeInt(priorityOrder);
        out.writeInt(mandatoryConfirmation ? 1 : 0);
    }

    public AppData(String DFname, String appPreferredName,
                   int issuerCodeTableIndex, String appLabel, String languagePreference,
                   int priorityOrder, boolean mandatoryConfirmation) {

        this.DFname = DFname;
        this.appPreferredName = appPreferredName;
        this.issuerCodeTableIndex = issuerCodeTableIndex;
        this.appLabel = appLabel;
        this.languagePreference = languagePreference;
        this.priorityOrder = priorityOrder;
        this.mandatoryConfirmation = mandatoryConfirmation;
    }

    /**
     * Reads in the written order: DFname, appPreferredName, issuerCodeTableIndex, appLabel,
     * languagePreference, priorityOrder, then the confirmation flag.
     */
    public AppData(Parcel in) {
        DFname = in.readString();
        appPreferredName = in.readString();
        issuerCodeTableIndex = in.readInt();
        appLabel = in.readString();
        languagePreference = in.readString();
        priorityOrder = in.readInt();
        mandatoryConfirmation = in.readByte() != 0;
    }

    /**
     * Zero means the flattened data carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Gets the app label.
     *
     * @return the app label
     */
    public String getAppLabel() {
        return appLabel;
    }

    /**
     * Gets the app prefered name.
     *
     * @return the app prefered name
     */
    public String getAppPreferredName() {
        return appPreferredName;
    }

    /**
     * Gets the DF name.
     *
     * @return the DF name
     */
    public String getDFname() {
        return DFname;
    }

    /**
     * Gets the issuer code table index.
     *
     * @return the issuer code table index
     */
    public int getIssuerCodeTableIndex() {
        return issuerCodeTableIndex;
    }

    /**
     * Gets the language preference.
     *
     * @return the language preference
     */
    public String getLanguagePreference() {
        return languagePreference;
    }

    /**
     * Gets the priority of the application.
     *
     * @return the priority order
     */
    public int getPriorityOrder() {
        return priorityOrder;
    }

    /**
     * Check if confirmation is mandatory.
     *
     * @return true, if is mandatory confirmation
     */
    public boolean isMandatoryConfirmation() {
        return mandatoryConfirmation;
    }

    /**
     * Sets the app label.
     *
     * @param appLabel
     *            the new app label
     */
    public void setAppLabel(String appLabel) {
        this.appLabel = appLabel;
    }

    /**
     * Sets the app prefered name.
     *
     * @param appPreferredName
     *            the new app prefered name
     */
    public void setAppPreferredName(String appPreferredName) {
        this.appPreferredName = appPreferredName;
    }

    /**
     * Sets the DF name.
     *
     * @param DFname
     *            the new DF name
     */
    public void setDFname(String DFname) {
        this.DFname = DFname;
    }

    /**
     * Sets the issuer code table index.
     *
     * @param issuerCodeTableIndex
     *            the new issuer code table index
     */
    public void setIssuerCodeTableIndex(int issuerCodeTableIndex) {
        this.issuerCodeTableIndex = issuerCodeTableIndex;
    }

    /**
     * Sets the language preference.
     *
     * @param languagePreference
     *            the new language preference
     */
    public void setLanguagePreference(String languagePreference) {
        this.languagePreference = languagePreference;
    }

    /**
     * Sets the mandatory confirmation.
     *
     * @param mandatoryConfirmation
     *            the new mandatory confirmation
     */
    public void setMandatoryConfirmation(boolean mandatoryConfirmation) {
        this.mandatoryConfirmation = mandatoryConfirmation;
    }

    /**
     * Sets the priority order.
     *
     * @param priorityOrder
     *            the new priority order
     */
    public void setPriorityOrder(int priorityOrder) {
        this.priorityOrder = priorityOrder;
    }
}
