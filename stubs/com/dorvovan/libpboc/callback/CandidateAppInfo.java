// Stand-in for the Dorvovan EMV kernel's CandidateAppInfo: one application on the candidate list.
package com.dorvovan.libpboc.callback;

public class CandidateAppInfo {
    private final byte[] aid;
    private final byte[] preferName;
    private final byte priority;
    private final byte icti;
    private final byte[] langPrefer;

    public CandidateAppInfo(byte[] aid, byte[] preferName, byte priority, byte icti, byte[] langPrefer) {
        this.aid = aid;
        this.preferName = preferName;
        this.priority = priority;
        this.icti = icti;
        this.langPrefer = langPrefer;
    }

    public byte[] getAid() {
        return aid;
    }

    public byte[] getPreferName() {
        return preferName;
    }

    public byte getPriority() {
        return priority;
    }

    public byte getIcti() {
        return icti;
    }

    public byte[] getLangPrefer() {
        return langPrefer;
    }
}
