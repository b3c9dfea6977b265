/*
 * Groups the values for one payment of this kind: five text fields plus a nested amount object,
 * all held in public fields with matching accessors. The class has only setters and getters and no
 * logic or checks of its own.
 */
package pt.sibs.digitalpos.sdk.model;

public class MBSpotPaymentSDKData {
    public String nif;
    public String reference;
    public String sectorId;
    public String serviceEntity;
    public String serviceName;
    /**
     * The setter stores the given reference, not a copy, so later changes made through the
     * caller's AmountSDKData object are visible here too.
     */
    public AmountSDKData amountSDKData;

    public AmountSDKData getAmountSDKData() {
        return amountSDKData;
    }

    public String getNif() {
        return nif;
    }

    public String getReference() {
        return reference;
    }

    public String getSectorId() {
        return sectorId;
    }

    public String getServiceEntity() {
        return serviceEntity;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setAmountSDKData(AmountSDKData amountSDKData) {
        this.amountSDKData = amountSDKData;
    }

    public void setNif(String nif) {
        this.nif = nif;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public void setSectorId(String sectorId) {
        this.sectorId = sectorId;
    }

    public void setServiceEntity(String serviceEntity) {
        this.serviceEntity = serviceEntity;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }
}
