/*
 * Holds the outcome of a communications test: a result flag and a time for the generic connection,
 * and a connection time and an inquiry result for the QR code path. Each field is mapped by Gson
 * to its own JSON key.
 */
package sibs.pedsdkandroidlib.framework.payment.data;

import com.google.gson.annotations.SerializedName;

public class TestCommunicationsResponse {

    /**
     * All four fields are boxed, so each is null when its key is missing, and callers must check
     * for null before unboxing.
     */
    @SerializedName("genericCommunicationResult")
    public Boolean genericCommunicationResult;
    @SerializedName("genericCommunicationTime")
    public Integer genericCommunicationTime;
    /**
     * A separate key from qrcodeInquiryCommunicationResult, so either one may arrive without the
     * other.
     */
    @SerializedName("qrcodeConnectionTime")
    public Integer qrcodeConnectionTime;
    @SerializedName("qrcodeInquiryCommunicationResult")
    public Boolean qrcodeInquiryCommunicationResult;

    public Boolean getGenericCommunicationResult() {
        return genericCommunicationResult;
    }

    public Integer getGenericCommunicationTime() {
        return genericCommunicationTime;
    }

    public Integer getQrcodeConnectionTime() {
        return qrcodeConnectionTime;
    }

    public Boolean getQrcodeInquiryCommunicationResult() {
        return qrcodeInquiryCommunicationResult;
    }

    public void setGenericCommunicationResult(Boolean genericCommunicationResult) {
        this.genericCommunicationResult = genericCommunicationResult;
    }

    public void setGenericCommunicationTime(Integer genericCommunicationTime) {
        this.genericCommunicationTime = genericCommunicationTime;
    }

    public void setQrcodeConnectionTime(Integer qrcodeConnectionTime) {
        this.qrcodeConnectionTime = qrcodeConnectionTime;
    }

    public void setQrcodeInquiryCommunicationResult(Boolean qrcodeInquiryCommunicationResult) {
        this.qrcodeInquiryCommunicationResult = qrcodeInquiryCommunicationResult;
    }

}
