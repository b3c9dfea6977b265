// Stand-in for the Dorvovan SDK's EmvDataSourceEnum: where a tag is read from: the card's data or the kernel's.
package com.dorvovan.oaf.apiv3.emv;

public enum EmvDataSourceEnum {
    FROM_CARD,
    FROM_KERNEL
}
