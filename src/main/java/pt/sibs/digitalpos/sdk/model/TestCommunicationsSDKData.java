/*
 * Holds the outcome of a communications test: a result flag and a time for a generic check, and a
 * connection time and inquiry result flag for the QR code check. All four are public wrapper
 * fields with plain accessors, so each reads null until it is set.
 */
package pt.sibs.digitalpos.sdk.model;

public class TestCommunicationsSDKData  {

    public Boolean genericCommunicationResult;
    public Integer genericCommunicationTime;
    public Integer qrcodeConnectionTime;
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

    public void setGenericCommunicationResult(Boolean value) {
        this.genericCommunicationResult = value;
    }

    public void setGenericCommunicationTime(Integer value) {
        this.genericCommunicationTime = value;
    }

    public void setQrcodeConnectionTime(Integer value) {
        this.qrcodeConnectionTime = value;
    }

    public void setQrcodeInquiryCommunicationResult(Boolean value) {
        this.qrcodeInquiryCommunicationResult = value;
    }

}
