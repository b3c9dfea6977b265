/*
 * Describes one service: whether a tax number can be requested, a list of preset amounts, the
 * longest reference allowed, and two text labels. The amount list is created lazily, and the
 * maximum reference size is held boxed but read and written as a primitive int.
 */
package pt.sibs.digitalpos.sdk.model;

import java.util.ArrayList;
import java.util.List;

public class MBSpotServiceSDKData {

    /**
     * A boxed Boolean, so it has three states: true, false, or null when never set.
     */
    public Boolean availableRequestNif;
    public List<Double> defaultAmountList;
    public Integer maxReferenceSize;
    public String serviceEntity;
    public String serviceName;

    /**
     * Auto-unboxes the Integer field, so it must be set first, through the setter or the public
     * field. If it is still null, this call throws NullPointerException.
     */
    public int getMaxReferenceSize() {
        return maxReferenceSize;
    }

    public void setMaxReferenceSize(int maxReferenceSize) {
        this.maxReferenceSize = maxReferenceSize;
    }

    /**
     * Creates the list on first access and keeps it in the field, so callers always get a non-null
     * list and add amounts to it directly. The class has no setter for it.
     */
    public List<Double> getDefaultAmountList() {
        if(defaultAmountList == null){
            defaultAmountList = new ArrayList<>();
        }
        return defaultAmountList;
    }

    public Boolean getAvailableRequestNif() {
        return availableRequestNif;
    }

    public String getServiceEntity() {
        return serviceEntity;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setAvailableRequestNif(Boolean availableRequestNif) {
        this.availableRequestNif = availableRequestNif;
    }

    public void setServiceEntity(String serviceEntity) {
        this.serviceEntity = serviceEntity;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }
}
