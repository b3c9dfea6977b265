// Stand-in for the Dorvovan SDK's DesKeyModeEnum: which half of a double-length key a DES step uses.
package com.dorvovan.oaf.apiv3.device.pinpad;

public enum DesKeyModeEnum {
    KEY_FIRST,
    KEY_LAST
}
