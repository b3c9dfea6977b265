/*
 * Holds a source and a target currency, two integer amounts, three optional rates, two detail
 * lists, two texts and a flag, and moves them through Gson and an Android Parcel. writeToParcel
 * and readParcel must list the fields in the same order, because a Parcel is read by position; the
 * CREATOR rebuilds an instance through the Parcel constructor. The two format methods take the
 * target currency's alpha code and build a number format for the default locale, so targetCurrency
 * must be set before either is called.
 */
package pt.sibs.android.hall;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;

import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.CommissionDetailsData;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.MarkupDetailsData;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.TargetCurrencyData;

public class DCCObject implements Parcelable {

    /**
     * Read by both format methods; if it is null there, they throw NullPointerException.
     */
    @SerializedName("targetCurrency")
    public TargetCurrencyData targetCurrency;

    /**
     * Boxed so it can be null in memory or from JSON, but readParcel always gives it a non-null
     * value because readInt is autoboxed.
     */
    @SerializedName("resultAmount")
    public Integer resultAmount;

    @SerializedName("exchangeRate")
    public Double exchangeRate;

    @SerializedName("convertExchangeRate")
    public Double convertExchangeRate;

    @SerializedName("decimalExchangeRate")
    public Double decimalExchangeRate;

    @SerializedName("date")
    public String date;

    @SerializedName("sourceCurrency")
    public TargetCurrencyData sourceCurrency;

    @SerializedName("originalAmount")
    public Integer originalAmount;

    /**
     * Handed out and replaced by reference through the getter and setter; after unparcelling it is
     * a new ArrayList, never null.
     */
    @SerializedName("commissionDetails")
    public List<CommissionDetailsData> commissionDetails;

    @SerializedName("markupDetails")
    public List<MarkupDetailsData> markupDetails;

    @SerializedName("descriptionDetails")
    public String descriptionDetails;

    @SerializedName("disclaimerText")
    public String disclaimerText;

    /**
     * Stored in the Parcel as 1 or 0; any other int read back counts as false.
     */
    @SerializedName("isMastercard")
    public boolean isMastercard;



    /**
     * Mirrors writeToParcel field by field; a read added, dropped or reordered here shifts every
     * later value.
     */
    private void readParcel(Parcel in) {
        // Uses the class loader of TargetCurrencyData so the class name written by writeParcelable
        // can be resolved.
        targetCurrency = in.readParcelable(TargetCurrencyData.class.getClassLoader());
        resultAmount = in.readInt();
        exchangeRate = readRate(in);
        convertExchangeRate = readRate(in);
        decimalExchangeRate = readRate(in);
        date = in.readString();
        sourceCurrency = in.readParcelable(TargetCurrencyData.class.getClassLoader());
        originalAmount = in.readInt();
        // Both lists are created first because readTypedList fills an existing list instead of
        // returning one.
        commissionDetails = new ArrayList<>();
        markupDetails = new ArrayList<>();
        in.readTypedList(commissionDetails, CommissionDetailsData.CREATOR);
        in.readTypedList(markupDetails, MarkupDetailsData.CREATOR);
        descriptionDetails = in.readString();
        disclaimerText = in.readString();
        isMastercard = in.readInt() == 1;
    }

    /**
     * Divides the amount by 100 as a float and formats it in the default locale with at least two
     * fraction digits, keeping the format's default maximum of three: for example 12345 becomes
     * 123.45 and 100 becomes 1.00 in an English locale. A null amount fails on unboxing, and an
     * alpha code that Currency.getInstance does not know throws IllegalArgumentException.
     */
    public String getFormattedCurrencyString(Integer amount) {
        Currency curr = Currency.getInstance(getTargetCurrency().getAlphaCode());
        NumberFormat format = NumberFormat.getInstance();
        format.setMinimumFractionDigits(2);
        format.setCurrency(curr);
        return format.format(amount / 100f);
    }

    /**
     * Formats the rate with exactly seven fraction digits, because raising the minimum to 7 also
     * lifts the default maximum; 1.0859 gives 1.0859000 in an English locale, and longer fractions
     * are rounded half-even. Like getFormattedCurrencyString, it needs targetCurrency set.
     */
    public String getFormattedExchangeRate(Double value) {
        Currency curr = Currency.getInstance(getTargetCurrency().getAlphaCode());
        NumberFormat format = NumberFormat.getInstance();
        format.setMinimumFractionDigits(7);
        format.setCurrency(curr);
        return format.format(value);
    }

    /**
     * Precondition: resultAmount and originalAmount must be non-null, because writeInt unboxes
     * them. A null rate is written as NaN and read back as null. The currencies are written with
     * their class name, so either may be null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(targetCurrency, 0);
        dest.writeInt(resultAmount);
        dest.writeDouble(exchangeRate != null ? exchangeRate : Double.NaN);
        dest.writeDouble(convertExchangeRate != null ? convertExchangeRate : Double.NaN);
        dest.writeDouble(decimalExchangeRate != null ? decimalExchangeRate : Double.NaN);
        dest.writeString(date);
        dest.writeParcelable(sourceCurrency, 0);
        dest.writeInt(originalAmount);
        // Each element is written by its own writeToParcel without its class name, so readParcel
        // must name the matching CREATOR for each list.
        dest.writeTypedList(commissionDetails);
        dest.writeTypedList(markupDetails);
        dest.writeString(descriptionDetails);
        dest.writeString(disclaimerText);
        dest.writeInt(isMastercard ? 1 : 0);
    }

    public DCCObject()
    {
    }

    public DCCObject(Parcel in) {
        readParcel(in);
    }

    /**
     * Turns any NaN back into null, so a rate explicitly set to Double.NaN also comes back as null
     * after a round trip.
     */
    private static Double readRate(Parcel in) {
        double rate = in.readDouble();
        return Double.isNaN(rate) ? null : rate;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field written holds a file descriptor.
        return 0;
    }

    /**
     * @return the commissionDetails
     */
    public List<CommissionDetailsData> getCommissionDetails() {
        // Returns the live list, so changes made by the caller alter this object.
        return commissionDetails;
    }

    /**
     * @return the convertExchangeRate
     */
    public Double getConvertExchangeRate() {
        return convertExchangeRate;
    }

    /**
     * @return the date
     */
    public String getDate() {
        return date;
    }

    /**
     * @return the decimalExchangeRate
     */
    public Double getDecimalExchangeRate() {
        return decimalExchangeRate;
    }

    /**
     * @return the descriptionDetails
     */
    public String getDescriptionDetails() {
        return descriptionDetails;
    }

    /**
     * @return the disclaimerText
     */
    public String getDisclaimerText() {
        return disclaimerText;
    }

    /**
     * @return the exchangeRate
     */
    public Double getExchangeRate() {
        return exchangeRate;
    }

    /**
     * @return the markupDetails
     */
    public List<MarkupDetailsData> getMarkupDetails() {
        // Also returns the live list rather than a copy.
        return markupDetails;
    }

    /**
     * @return the originalAmount
     */
    public Integer getOriginalAmount() {
        return originalAmount;
    }

    /**
     * @return the resultAmount
     */
    public Integer getResultAmount() {
        return resultAmount;
    }

    /**
     * @return the sourceCurrency
     */
    public TargetCurrencyData getSourceCurrency() {
        return sourceCurrency;
    }

    /**
     * @return the targetCurrency
     */
    public TargetCurrencyData getTargetCurrency() {
        // Also supplies the alpha code used by both format methods.
        return targetCurrency;
    }

    /**
     * @return the isMastercard
     */
    public boolean isMastercard() {
        return isMastercard;
    }

    /**
     * @param commissionDetails
     *            the commissionDetails to set
     */
    public void setCommissionDetails(List<CommissionDetailsData> commissionDetails) {
        this.commissionDetails = commissionDetails;
    }

    /**
     * @param convertExchangeRate
     *            the convertExchangeRate to set
     */
    public void setConvertExchangeRate(Double convertExchangeRate) {
        this.convertExchangeRate = convertExchangeRate;
    }

    /**
     * @param date
     *            the date to set
     */
    public void setDate(String date) {
        this.date = date;
    }

    /**
     * @param decimalExchangeRate
     *            the decimalExchangeRate to set
     */
    public void setDecimalExchangeRate(Double decimalExchangeRate) {
        this.decimalExchangeRate = decimalExchangeRate;
    }

    /**
     * @param descriptionDetails
     *            the descriptionDetails to set
     */
    public void setDescriptionDetails(String descriptionDetails) {
        this.descriptionDetails = descriptionDetails;
    }

    /**
     * @param disclaimerText
     *            the disclaimerText to set
     */
    public void setDisclaimerText(String disclaimerText) {
        this.disclaimerText = disclaimerText;
    }

    /**
     * @param exchangeRate
     *            the exchangeRate to set
     */
    public void setExchangeRate(Double exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    /**
     * @param markupDetails
     *            the markupDetails to set
     */
    public void setMarkupDetails(List<MarkupDetailsData> markupDetails) {
        this.markupDetails = markupDetails;
    }

    /**
     * @param isMastercard
     *            the isMastercard to set
     */
    public void setMastercard(boolean isMastercard) {
        this.isMastercard = isMastercard;
    }

    /**
     * @param originalAmount
     *            the originalAmount to set
     */
    public void setOriginalAmount(Integer originalAmount) {
        this.originalAmount = originalAmount;
    }

    /**
     * @param resultAmount
     *            the resultAmount to set
     */
    public void setResultAmount(Integer resultAmount) {
        this.resultAmount = resultAmount;
    }

    /**
     * @param sourceCurrency
     *            the sourceCurrency to set
     */
    public void setSourceCurrency(TargetCurrencyData sourceCurrency) {
        this.sourceCurrency = sourceCurrency;
    }

    /**
     * @param targetCurrency
     *            the targetCurrency to set
     */
    public void setTargetCurrency(TargetCurrencyData targetCurrency) {
        this.targetCurrency = targetCurrency;
    }

    /**
     * Android looks this field up by name to rebuild DCCObject instances, and uses newArray for
     * arrays of them.
     */
    public static final Creator<DCCObject> CREATOR = new Creator<DCCObject>() {
        @Override
        public DCCObject createFromParcel(Parcel in) {
            return new DCCObject(in);
        }

        @Override
        public DCCObject[] newArray(int size) {
            return new DCCObject[size];
        }
    };
}
