/*
 * Holds a markup rate and its additional text, filled by Gson from two keys; the fields are
 * private, so other code reaches them only through the accessors.
 */
package sibs.pedsdkandroidlib.framework.payment.data;

import com.google.gson.annotations.SerializedName;

public class MarkupDetailsInfo
{
    @SerializedName("additionalInfo")
    private String additionalInfo;

    /**
     * Boxed Double, so an absent rate stays null; callers that unbox it must check for null first.
     */
    @SerializedName("rate")
    private Double rate;

    public String getAdditionalInfo()
    {
        return additionalInfo;
    }

    public Double getRate()
    {
        return rate;
    }

    public void setAdditionalInfo(String additionalInfo)
    {
        this.additionalInfo = additionalInfo;
    }

    public void setRate(Double rate)
    {
        this.rate = rate;
    }
}
