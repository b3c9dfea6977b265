/*
 * Holds four text values for one transaction of this kind. Each has a public field and a
 * setter/getter pair with no checks, and every value is null until it is assigned.
 */
package pt.sibs.digitalpos.sdk.model;

public class MBSpotSDKData {
    public String entity;
    public String mbspotTxRef;
    public String name;
    public String reference;

    public String getEntity() {
        return entity;
    }

    public String getMbspotTxRef() {
        return mbspotTxRef;
    }

    public String getName() {
        return name;
    }

    public String getReference() {
        return reference;
    }

    public void setEntity(String entity) {
        this.entity = entity;
    }

    public void setMbspotTxRef(String mbspotTxRef) {
        this.mbspotTxRef = mbspotTxRef;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }
}
