// Stand-in for the Dorvovan SDK's AmexTransDataEntity: American Express settings of a transaction.
package com.dorvovan.oaf.apiv3.emv;

public class AmexTransDataEntity {
    private boolean expressPaySeePhoneTapCardAgain;

    public boolean isExpressPaySeePhoneTapCardAgain() {
        return expressPaySeePhoneTapCardAgain;
    }
}
