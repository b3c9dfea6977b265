package pt.sibs.digitalpos.sdk.model;

/**
 * One commission of a DCC offer.
 */
public class CommissionSDKData {
    public String additionalInfo;
    public Double amount;
}
