// Stand-in for the Dorvovan SDK's RupayTransType: the RuPay transaction type given to the kernel.
package com.dorvovan.oaf.apiv3.emv;

public class RupayTransType {
    private final int tranType;

    public RupayTransType(int tranType) {
        this.tranType = tranType;
    }

    public int getTranType() {
        return tranType;
    }
}
