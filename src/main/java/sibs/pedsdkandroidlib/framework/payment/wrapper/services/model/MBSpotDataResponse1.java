package sibs.pedsdkandroidlib.framework.payment.wrapper.services.model;

import java.util.List;

/**
 * Contains information about the MB Spot service data response result.
 */
public class MBSpotDataResponse1 {

    /**
     * Kept by reference as passed to setServiceData and null until then; the nested service
     * classes carry the JSON names.
     */
    private List<MBSpotServiceData> serviceData;
    /**
     * Both flags default to false, so an unset response reads as credentials present and service
     * unavailable.
     */
    private boolean hasMissingCredentials;
    private boolean isMBSpotServiceAvailable;

    /**
     * Returns the service data
     * @return List of MBSpot service pojos containing information about the services.
     */
    public List<MBSpotServiceData> getServiceData() {
        return serviceData;
    }

    /**
     * Returns if there are missing credentials.
     * @return 'true' if a credential is missing, 'false' if credentials are present.
     */
    public boolean hasMissingCredentials() {
        return hasMissingCredentials;
    }

    /**
     * Returns whether the MB Spot service is available or not
     * @return 'true' if service is available, 'false' if service unavailable
     */
    public boolean isMBSpotServiceAvailable() {
        return isMBSpotServiceAvailable;
    }

    /**
     * Sets the status of the MB Spot service.
     * @param available 'true' is defined as available, 'false' if otherwise.
     */
    public void setMBSpotServiceAvailable(boolean available) {
        // Setter names drop the field prefixes: this one writes isMBSpotServiceAvailable, and
        // setMissingCredentials writes hasMissingCredentials.
        isMBSpotServiceAvailable = available;
    }

    /**
     * Sets the status of the credentials from MB Spot.
     * Defined as true if the credentials are missing.
     * @param missingCredentials 'true' is defined if credentials are missing, 'false' if present.
     */
    public void setMissingCredentials(boolean missingCredentials) {
        hasMissingCredentials = missingCredentials;
    }

    /**
     * Sets the response data, it contains a List of service pojos with information about the service.
     * @param serviceData the List containing the data.
     */
    public void setServiceData(List<MBSpotServiceData> serviceData) {
        this.serviceData = serviceData;
    }

}
