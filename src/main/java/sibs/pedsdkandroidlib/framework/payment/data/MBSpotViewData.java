/*
 * Pairs a service entity with a reference in a plain holder; with no Gson annotations, any JSON
 * mapping uses the field names as written.
 */
package sibs.pedsdkandroidlib.framework.payment.data;

public class MBSpotViewData
{
    public String serviceEntity;
    public String reference;

    /**
     * This is the only constructor and it takes both values, so code cannot create an instance
     * without supplying them.
     */
    public MBSpotViewData(String serviceEntity, String reference)
    {
        this.serviceEntity = serviceEntity;
        this.reference = reference;
    }

    public String getReference()
    {
        return reference;
    }

    public String getServiceEntity()
    {
        return serviceEntity;
    }

    public void setReference(String reference)
    {
        this.reference = reference;
    }

    public void setServiceEntity(String serviceEntity)
    {
        this.serviceEntity = serviceEntity;
    }
}
