// Stand-in for the Dorvovan SDK's AlgorithmModeEnum: the PIN pad's key scheme.
package com.dorvovan.oaf.apiv3.device.pinpad;

public enum AlgorithmModeEnum {
    DES,
    SM4,
    DUKPT
}
