// Stand-in for the Dorvovan SDK's EmvCardBrandEnum: card brands for the contactless kernels.
package com.dorvovan.oaf.apiv3.emv;

public enum EmvCardBrandEnum {

}
