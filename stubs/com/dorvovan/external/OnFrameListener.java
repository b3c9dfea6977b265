// Stand-in for the Dorvovan SDK's OnFrameListener: the answer frame to an asynchronous request.
package com.dorvovan.external;

public interface OnFrameListener {
    void onCommResult(int status, byte[] frame);
}
