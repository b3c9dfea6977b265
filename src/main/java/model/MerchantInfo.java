/*
 * Immutable holder of a merchant identifier, name and terminal identifier, each assigned once in
 * the constructor; only the identifier is annotated non-null, so the name and terminal may be
 * null.
 */
package model;

import androidx.annotation.NonNull;

public class MerchantInfo {

    @NonNull
    public final String merchantId;
    public final String merchantName;
    public final String terminalId;

    public MerchantInfo(@NonNull String merchantId, String merchantName,  String terminalId) {
        this.merchantId = merchantId;
        this.merchantName = merchantName;
        this.terminalId = terminalId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getTerminalId() {
        return terminalId;
    }
}
