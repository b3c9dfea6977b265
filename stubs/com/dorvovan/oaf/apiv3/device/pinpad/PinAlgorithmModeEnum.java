// Stand-in for the Dorvovan SDK's PinAlgorithmModeEnum: the PIN block format.
package com.dorvovan.oaf.apiv3.device.pinpad;

public enum PinAlgorithmModeEnum {
    ISO9564FMT3
}
