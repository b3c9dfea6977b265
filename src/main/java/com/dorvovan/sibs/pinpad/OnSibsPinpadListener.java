/*
 * Receives the key-write outcome: key check value bytes or an error code.
 */
package com.dorvovan.sibs.pinpad;

public interface OnSibsPinpadListener {

    void onSibsSuccess(byte[] kcv);

    void onSibsFail(int errorCode);


}
