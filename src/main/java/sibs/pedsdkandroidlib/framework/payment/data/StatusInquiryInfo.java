package sibs.pedsdkandroidlib.framework.payment.data;

import com.google.gson.annotations.SerializedName;

/**
 * The original transaction whose status is asked for.
 */
public class StatusInquiryInfo {

    @SerializedName("id")
    public String id;

    @SerializedName("dateTime")
    public String dateTime;
}
