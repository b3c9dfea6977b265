// Stand-in for the Dorvovan SDK's EmvChannelTypeEnum: the interface of the older EMV handler: contactless (PICC) or chip (ICC).
package com.dorvovan.oaf.apiv3.emv;

public enum EmvChannelTypeEnum {
    FROM_PICC,
    FROM_ICC
}
