// Stand-in for the Dorvovan SDK's RfCardTypeEnum: the kind of contactless card a search looks for.
package com.dorvovan.oaf.apiv3.device.reader;

public enum RfCardTypeEnum {
}
