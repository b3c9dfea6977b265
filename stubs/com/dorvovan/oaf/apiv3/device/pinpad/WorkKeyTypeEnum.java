// Stand-in for the Dorvovan SDK's WorkKeyTypeEnum: the kinds of work key under a master key.
package com.dorvovan.oaf.apiv3.device.pinpad;

public enum WorkKeyTypeEnum {
    PINKEY,
    MACKEY,
    TDKEY,
    ENCRYPTIONKEY
}
