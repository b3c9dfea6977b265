// Stand-in for the Dorvovan SDK's VisaTransDataEntity: Visa settings of a transaction.
package com.dorvovan.oaf.apiv3.emv;

public class VisaTransDataEntity {
    private boolean supportContactQPS;
    private String contactNoCvmLimit;

    public boolean isSupportContactQPS() {
        return supportContactQPS;
    }

    public String getContactNoCvmLimit() {
        return contactNoCvmLimit;
    }
}
