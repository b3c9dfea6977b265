// Stand-in for the Dorvovan SDK's DukptKeyModeEnum: which DUKPT key variant encrypts data.
package com.dorvovan.oaf.apiv3.device.pinpad;

public enum DukptKeyModeEnum {
    REQUEST
}
