// Stand-in for the Dorvovan SDK's CalcModeEnum: encrypt or decrypt.
package com.dorvovan.oaf.apiv3.device.pinpad;

public enum CalcModeEnum {
    ENCRYPT,
    DECRYPT
}
