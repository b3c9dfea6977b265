/*
 * Holds one load log record with every value as text except the merchant name, which is kept as
 * raw bytes. Fields are public with getters only, and getMerName returns the stored array itself.
 */
package com.dorvovan.oaf.apiv3.emv;

public class EmvCardLoadLogEntity {
    public String before,after,atc,p1,p2,transDate,transTime,cntCode;
    public byte[] merName;

    public String getAfter() {
        return after;
    }

    public String getAtc() {
        return atc;
    }

    public String getBefore() {
        return before;
    }

    public String getCntCode() {
        return cntCode;
    }

    public byte[] getMerName() {
        return merName;
    }

    public String getP1() {
        return p1;
    }

    public String getP2() {
        return p2;
    }

    public String getTransDate() {
        return transDate;
    }

    public String getTransTime() {
        return transTime;
    }
}
