/*
 * Holds a Blik code and a reference as two independent strings, null until set.
 */
package pt.sibs.digitalpos.sdk.model;

public class BlikSDKData {

    private String blikcode;
    private String blikref;

    public String getBlikcode() {
        return blikcode;
    }

    public String getBlikref() {
        return blikref;
    }

    /**
     * Stored as given, with no check on length or content.
     */
    public void setBlikcode(String blikcode) {
        this.blikcode = blikcode;
    }

    public void setBlikref(String blikref) {
        this.blikref = blikref;
    }
}
