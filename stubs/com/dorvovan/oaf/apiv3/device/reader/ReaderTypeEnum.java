// Stand-in for the Dorvovan SDK's ReaderTypeEnum: the built-in contactless reader or an external one.
package com.dorvovan.oaf.apiv3.device.reader;

public enum ReaderTypeEnum {
    INNER,
    OUTER
}
