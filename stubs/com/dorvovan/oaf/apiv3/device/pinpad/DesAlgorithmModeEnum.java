// Stand-in for the Dorvovan SDK's DesAlgorithmModeEnum: the DES chaining mode.
package com.dorvovan.oaf.apiv3.device.pinpad;

public enum DesAlgorithmModeEnum {
    CBC
}
