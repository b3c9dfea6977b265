// Stand-in for the Dorvovan SDK's EmvCvmResultEnum: the cardholder verification performed (kernel codes 0 to 10 in this order).
package com.dorvovan.oaf.apiv3.emv;

public enum EmvCvmResultEnum {
    EMV_CVMR_NA,
    EMV_CVMR_NOCVM,
    EMV_CVMR_SIGNATURE,
    EMV_CVMR_ONLINEPIN,
    EMV_CVMR_CONFVERIFIED,
    EMV_CVMR_CDCVM,
    EMV_CVMR_OFFLINEPIN_PLAINTEXT,
    EMV_CVMR_OFFLINEPIN_ENCIPHER,
    EMV_CVMR_OFFLINEPIN_PLAINTEXT_SIGNATURE,
    EMV_CVMR_OFFLINEPIN_ENCIPHER_SIGNATURE,
    EMV_CVMR_SKIP_CVM
}
