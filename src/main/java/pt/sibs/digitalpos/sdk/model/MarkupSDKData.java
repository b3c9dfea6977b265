/*
 * Pairs a free-text description with a rate, with no arithmetic on either.
 */
package pt.sibs.digitalpos.sdk.model;

public class MarkupSDKData {
    private String additionalInfo;
    /**
     * A boxed Double, so getRate returns null until a rate is set, and callers that unbox it must
     * check for that first.
     */
    private Double rate;

    public String getAdditionalInfo() {
        return additionalInfo;
    }

    public Double getRate() {
        return rate;
    }

    public void setAdditionalInfo(String additionalInfo) {
        this.additionalInfo = additionalInfo;
    }

    public void setRate(Double rate) {
        this.rate = rate;
    }
}
