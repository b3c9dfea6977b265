// Stand-in for the Dorvovan SDK's EmvTransFlowEnum: the transaction flow of the older EMV handler: contactless quick pass or full.
package com.dorvovan.oaf.apiv3.emv;

public enum EmvTransFlowEnum {
    QPASS,
    FULL
}
