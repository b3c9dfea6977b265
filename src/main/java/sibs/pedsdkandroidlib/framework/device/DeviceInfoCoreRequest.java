/*
 * Holds a PED type code and subtype fixed at construction; with no getters, only reflection can
 * read them.
 */
package sibs.pedsdkandroidlib.framework.device;

public class DeviceInfoCoreRequest {
    private final int pedType;
    private final String pedSubType;

    public DeviceInfoCoreRequest(
            int pedType, String pedSubType) {

        this.pedType = pedType;
        this.pedSubType = pedSubType;
    }
}
