// Stand-in for the Dorvovan SDK's UnionPayTransDataEntity: UnionPay settings of a transaction.
package com.dorvovan.oaf.apiv3.emv;

public class UnionPayTransDataEntity {
    private boolean forceOnline;
    private boolean supportCDCVM;
    private boolean qpbocForGlobal;
    private boolean supportContactlessQps;
    private String contactlessQpsLimit;

    public boolean isForceOnline() {
        return forceOnline;
    }

    public boolean isSupportCDCVM() {
        return supportCDCVM;
    }

    public boolean isQpbocForGlobal() {
        return qpbocForGlobal;
    }

    public boolean isSupportContactlessQps() {
        return supportContactlessQps;
    }

    public String getContactlessQpsLimit() {
        return contactlessQpsLimit;
    }
}
