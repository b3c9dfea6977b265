/*
 * Holds one card log record, with amounts, counters and codes as text and the merchant name as raw
 * bytes. Fields are public and the getters return them unchanged, including the stored merchant
 * name array.
 */
package com.dorvovan.oaf.apiv3.emv;

public class EmvCardLogEntity {
    public String amt,atc,cntCode,otherAmt,curCode,serveType,transDate,transTime;
    public byte[] merName;

    public String getAmt() {
        return amt;
    }

    public String getAtc() {
        return atc;
    }

    public String getCntCode() {
        return cntCode;
    }

    public String getCurCode() {
        return curCode;
    }

    public byte[] getMerName() {
        return merName;
    }

    public String getOtherAmt() {
        return otherAmt;
    }

    public String getServeType() {
        return serveType;
    }

    public String getTransDate() {
        return transDate;
    }

    public String getTransTime() {
        return transTime;
    }
}
