/*
 * Holds an email, a fiscal number and a printing-exempt flag for one payment of this kind. All
 * three fields are private and reached only through the accessors.
 */
package pt.sibs.digitalpos.sdk.model;

public class MBWaySDKData {
    private String email;
    private String fiscalIdentificationNumber;
    /**
     * A primitive boolean, so it reads false until setPrintingExempt(true) is called; unlike the
     * String fields it can never be null.
     */
    private boolean isPrintingExempt;

    public String getEmail() {
        return email;
    }

    public String getFiscalIdentificationNumber() {
        return fiscalIdentificationNumber;
    }

    public boolean isPrintingExempt() {
        return isPrintingExempt;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFiscalIdentificationNumber(String fiscalIdentificationNumber) {
        this.fiscalIdentificationNumber = fiscalIdentificationNumber;
    }

    public void setPrintingExempt(boolean printingExempt) {
        isPrintingExempt = printingExempt;
    }
}
