// Stand-in for the Dorvovan SDK's OnScannerListener: scanner start-up and scan results.
package com.dorvovan.oaf.apiv3.device.scanner;

public interface OnScannerListener {
    void onInitResult(int retCode);

    void onScannerResult(int retCode, String data);
}
