// Stand-in for the Dorvovan EMV kernel's EmvTransData: the transaction handed to the kernel (amounts as ASCII digits, date, time and trace number as BCD).
package com.dorvovan.libpboc;

public class EmvTransData {
    public byte procType;
    public byte b9C;
    public byte isSupportEC;
    /**
     * 0 contact, 1 contactless.
     */
    public byte channelType;
    public byte isForceOnline;
    public byte isDefaultEC;
    public byte supportQpassTypes;
    public byte isQpbocForceOnline;
    public byte isSupportCDCVM;
    public byte isSupportQpassFreePwd;
    public byte isQpbocForGlobal;
    public byte isSupportMasterContactQPS;
    public byte isSupportVisaContactQPS;
    public byte isExpressPaySeePhoneTapCardAgain;
    public byte isContactlessSupportSelectApp;
    public byte[] traceNo;
    public byte[] transAmt;
    public byte[] cashbackAmt;
    public byte[] transDate;
    public byte[] transTime;
    public byte[] merName;
    public byte[] merId;
    public byte[] termId;
    public byte[] countryCode;
    public byte[] currencyCode;
    public byte[] masterContactNoCvmLimit;
    public byte[] visaContactNoCvmLimit;
}
