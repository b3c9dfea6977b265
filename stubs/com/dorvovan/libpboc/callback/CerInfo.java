// Stand-in for the Dorvovan EMV kernel's CerInfo: a cardholder certificate to verify.
package com.dorvovan.libpboc.callback;

public class CerInfo {
    private final String cerName;
    private final String cerNo;

    public CerInfo(String cerName, String cerNo) {
        this.cerName = cerName;
        this.cerNo = cerNo;
    }

    public String getCerName() {
        return cerName;
    }

    public String getCerNo() {
        return cerNo;
    }
}
