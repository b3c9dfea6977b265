// Stand-in for the Dorvovan SDK's print-result listener: 0 printed, -1005 out of paper, any other code a printer fault.
package com.dorvovan.oaf.apiv3.device.printer;

public interface OnPrintListener {
    void onPrintResult(int retCode);
}
