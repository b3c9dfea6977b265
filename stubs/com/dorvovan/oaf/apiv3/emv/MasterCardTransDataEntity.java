// Stand-in for the Dorvovan SDK's MasterCardTransDataEntity: Mastercard settings of a transaction.
package com.dorvovan.oaf.apiv3.emv;

public class MasterCardTransDataEntity {
    private boolean supportContactQPS;
    private String contactNoCvmLimit;

    public boolean isSupportContactQPS() {
        return supportContactQPS;
    }

    public String getContactNoCvmLimit() {
        return contactNoCvmLimit;
    }
}
