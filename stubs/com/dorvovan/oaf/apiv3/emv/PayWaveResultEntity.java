// Stand-in for the Dorvovan SDK's PayWaveResultEntity: TVR and TSI after a contactless transaction.
package com.dorvovan.oaf.apiv3.emv;

public class PayWaveResultEntity {
    public byte[] tvr;
    public byte[] tsi;
}
