package sibs.pedsdkandroidlib.framework.payment.wrapper.services.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 *  Contains information about a pending captures response result.
 */

public class GetPendingCapturesResponse1 {

    /**
     * The serialized name matches the field name, so renaming the Java field keeps the same JSON
     * key.
     */
    @SerializedName("pendingCaptureList")
    public List<PendingCaptureInfo> pendingCaptureList;

    /**
     * Total number of pending captures
     */
    public int totalPendingCaptures;

    /**
     * The list containing information about the pending captures
     *
     * @return list of PendingCaptureInfo
     */
    public List<PendingCaptureInfo> getPendingCaptureList() {
        return pendingCaptureList;
    }

    /**
     * Kept apart from the list; nothing here ties it to pendingCaptureList.size(), so the two
     * values can disagree.
     */
    public int getTotalPendingCaptures() {
        return totalPendingCaptures;
    }

    public void setPendingCaptureList(List<PendingCaptureInfo> pendingCaptureList) {
        this.pendingCaptureList = pendingCaptureList;
    }

    public void setTotalPendingCaptures(int totalPendingCaptures) {
        this.totalPendingCaptures = totalPendingCaptures;
    }
}
