/*
 * Plain mutable holder for per-card values: an ICC flag, a list of tags, the selected aid and its
 * name, tk1 to tk3, the card number and the expiration data. Each value has a plain getter and
 * setter, with no validation and no links between fields.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.hal2;

import java.util.List;

public class Hal2CardInfoContext {

    /**
     * Until its setter is called, this flag is false and every String and the tag list are null,
     * so readers must be ready for null.
     */
    private boolean ICC;
    private List<String> tags;
    private String aidSelected;
    private String tk1;
    private String tk2;
    private String tk3;
    private String aidName;

    public String getAidName() {
        return aidName;
    }

    private String cardNo;
    private String expirationData;

    public String getAidSelected() {
        return aidSelected;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getExpirationData() {
        return expirationData;
    }

    public boolean getICC() {
        return ICC;
    }

    public List<String> getTags() {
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

    public void setAidName(final String aidName) {
        this.aidName = aidName;
    }

    public void setAidSelected(final String aidSelected) {
        this.aidSelected = aidSelected;
    }


    public void setCardNo(final String cardNo) {
        this.cardNo = cardNo;
    }


    public void setExpirationData(final String expirationData) {
        this.expirationData = expirationData;
    }


    public void setICC(final boolean ICC) {
        this.ICC = ICC;
    }


    /**
     * Stores the caller's list reference itself, and getTags returns that same reference. A change
     * made to the list through either side therefore shows up in this object.
     */
    public void setTags(final List<String> tags) {
        this.tags = tags;
    }


    public void setTk1(final String tk1) {
        this.tk1 = tk1;
    }


    public void setTk2(final String tk2) {
        this.tk2 = tk2;
    }


    public void setTk3(final String tk3) {
        this.tk3 = tk3;
    }

}
