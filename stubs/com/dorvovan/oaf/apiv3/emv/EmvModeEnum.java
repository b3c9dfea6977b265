// Stand-in for the Dorvovan SDK's EmvModeEnum: the contactless path the kernel took.
package com.dorvovan.oaf.apiv3.emv;

public enum EmvModeEnum {
    EMV,
    UNDEF,
    MSD,
    LEGACY
}
