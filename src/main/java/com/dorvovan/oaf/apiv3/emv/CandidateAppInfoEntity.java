/*
 * Holds one candidate application as raw bytes. Its fields are public and it has no setters, so
 * callers fill it by direct assignment and the getters return the same arrays.
 */
package com.dorvovan.oaf.apiv3.emv;

public class CandidateAppInfoEntity {
    public byte[] aid;
    public byte[] appLabel;
    public byte icti,priority;
    public byte[] langPrefer,preferName;

    public CandidateAppInfoEntity() {
    }

    public byte[] getAid() {
        return aid;
    }

    public byte[] getAppLabel() {
        return appLabel;
    }

    public byte getIcti() {
        return icti;
    }

    public byte[] getLangPrefer() {
        return langPrefer;
    }

    public byte[] getPreferName() {
        return preferName;
    }

    public byte getPriority() {
        return priority;
    }
}
