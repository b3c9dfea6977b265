// Stand-in for the Dorvovan SDK's EmvEntryModeEnum: how the card was read (the ordinal is the kernel's channel type: 0 contact, 1 contactless).
package com.dorvovan.oaf.apiv3.emv;

public enum EmvEntryModeEnum {
    EMV_ENTRY_MODE_CONTACT,
    EMV_ENTRY_MODE_CONTACTLESS
}
