// Stand-in for the Dorvovan SDK's OnSignatureListener: the outcome of a signature taken on an external pad.
package com.dorvovan.oaf.apiv3.device.pinpad;

public interface OnSignatureListener {
    void onSignatureResult(int status, byte[] data);
}
