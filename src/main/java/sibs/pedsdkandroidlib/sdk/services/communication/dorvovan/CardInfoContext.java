/*
 * Mutable holder for what a card read produced: whether the card is ICC, the AID name and selected
 * AID, three track strings, the card number and a tags string. Nothing is validated. The string
 * fields stay null and ICC stays false until their setters are called.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.dorvovan;

public class CardInfoContext {
    private boolean ICC;
    private String aidName;
    private String aidSelected;
    private String tk1;
    private String tk2;
    private String tk3;
    private String cardNo;
    private String tags;

    public String getAidName() {
        return aidName;
    }
    public String getAidSelected() {
        return aidSelected;
    }
    public String getCardNo() {
        return cardNo;
    }
    public boolean getICC() {
        return ICC;
    }
    public String getTags() {
        return tags;
    }
    public String getTk1() {
        return tk1;
    }
    public String getTk2() {
        return tk2;
    }
    public String getTk3() {
        return tk3;
    }
    public void setAidName(String p) {
        this.aidName = p;
    }
    public void setAidSelected(String p) {
        this.aidSelected = p;
    }
    public void setCardNo(String p) {
        this.cardNo = p;
    }
    public void setICC(boolean p) {
        this.ICC = p;
    }
    public void setTags(String p) {
        this.tags = p;
    }
    public void setTk1(String p) {
        this.tk1 = p;
    }
    public void setTk2(String p) {
        this.tk2 = p;
    }
    public void setTk3(String p) {
        this.tk3 = p;
    }
}
