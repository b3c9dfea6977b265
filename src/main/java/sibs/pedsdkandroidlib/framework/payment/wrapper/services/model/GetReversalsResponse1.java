package sibs.pedsdkandroidlib.framework.payment.wrapper.services.model;

import java.util.List;

/**
 *  Contains the pending reversals.
 */

public class GetReversalsResponse1 {

    public List<ReversalInfo> reversalsInfo;

    /**
     * The list containing information about the pending reversals
     *
     * @return list of ReversalInfo
     */
    public List<ReversalInfo> getReversalsInfo() {
        return reversalsInfo;
    }
}
