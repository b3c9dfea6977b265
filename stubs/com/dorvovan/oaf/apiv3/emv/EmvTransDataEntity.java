// Stand-in for the Dorvovan SDK's EmvTransDataEntity: a transaction for the older EMV handler.
package com.dorvovan.oaf.apiv3.emv;

public class EmvTransDataEntity {
    private String termId;
    private String merId;
    private String transDate;
    private String transTime;
    private String traceNo;
    private String transAmt;
    private String cashbackAmt;
    private byte b9C;
    private EmvTransFlowEnum procType;
    private EmvChannelTypeEnum channelType;
    private boolean isSupportEC;
    private boolean isSupportCDCVM;

    public String getTermId() {
        return termId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public String getMerId() {
        return merId;
    }

    public void setMerId(String merId) {
        this.merId = merId;
    }

    public String getTransDate() {
        return transDate;
    }

    public void setTransDate(String transDate) {
        this.transDate = transDate;
    }

    public String getTransTime() {
        return transTime;
    }

    public void setTransTime(String transTime) {
        this.transTime = transTime;
    }

    public String getTraceNo() {
        return traceNo;
    }

    public void setTraceNo(String traceNo) {
        this.traceNo = traceNo;
    }

    public String getTransAmt() {
        return transAmt;
    }

    public void setTransAmt(String transAmt) {
        this.transAmt = transAmt;
    }

    public String getCashbackAmt() {
        return cashbackAmt;
    }

    public void setCashbackAmt(String cashbackAmt) {
        this.cashbackAmt = cashbackAmt;
    }

    public byte getB9C() {
        return b9C;
    }

    public void setB9C(byte b9C) {
        this.b9C = b9C;
    }

    public EmvTransFlowEnum getProcType() {
        return procType;
    }

    public void setProcType(EmvTransFlowEnum procType) {
        this.procType = procType;
    }

    public EmvChannelTypeEnum getChannelType() {
        return channelType;
    }

    public void setChannelType(EmvChannelTypeEnum channelType) {
        this.channelType = channelType;
    }

    public boolean isSupportEC() {
        return isSupportEC;
    }

    public void setIsSupportEC(boolean isSupportEC) {
        this.isSupportEC = isSupportEC;
    }

    public boolean isSupportCDCVM() {
        return isSupportCDCVM;
    }

    public void setIsSupportCDCVM(boolean isSupportCDCVM) {
        this.isSupportCDCVM = isSupportCDCVM;
    }
}
