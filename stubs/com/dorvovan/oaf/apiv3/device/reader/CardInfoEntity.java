// Stand-in for the Dorvovan SDK's CardInfoEntity: what a card search or the EMV kernel learnt about the card.
package com.dorvovan.oaf.apiv3.device.reader;

public class CardInfoEntity {
    private CardSlotTypeEnum cardExistslot;
    private String cardNo;
    private String csn;
    private String tk1;
    private String tk2;
    private String tk3;
    private String serviceCode;
    private String expiredDate;
    private boolean isICC;

    public CardSlotTypeEnum getCardExistslot() {
        return cardExistslot;
    }

    public void setCardExistslot(CardSlotTypeEnum cardExistslot) {
        this.cardExistslot = cardExistslot;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCsn(String csn) {
        this.csn = csn;
    }

    public String getTk1() {
        return tk1;
    }

    public String getTk2() {
        return tk2;
    }

    public void setTk2(String tk2) {
        this.tk2 = tk2;
    }

    public String getTk3() {
        return tk3;
    }

    /**
     * @return whether track 2 data was read
     */
    public boolean isTk2Valid() {
        return tk2 != null && !tk2.isEmpty();
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public void setExpiredDate(String expiredDate) {
        this.expiredDate = expiredDate;
    }

    public boolean isICC() {
        return isICC;
    }

    public void setICC(boolean isICC) {
        this.isICC = isICC;
    }
}
