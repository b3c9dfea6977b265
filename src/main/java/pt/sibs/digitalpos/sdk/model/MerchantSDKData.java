/*
 * Holds the merchant and terminal details shown through Android data binding. Changes made through
 * the setters are not announced on their own; a caller sets the values, then calls update() so
 * bound views re-read them.
 */
package pt.sibs.digitalpos.sdk.model;

import androidx.databinding.BaseObservable;

public class MerchantSDKData extends BaseObservable {
    private String AcceptorAddress;
    private String AcceptorLocation;
    private String AcceptorName;
    private String FiscalNumber;
    private String name;
    /**
     * Unlike the other fields, this one is public, so code can write it directly as well as
     * through setNumber. Either way, no change is signalled until update() is called.
     */
    public String number;
    private String terminalName;

    /**
     * BaseObservable.notifyChange() tells every registered data-binding callback that all
     * properties changed. Call it once after a batch of setters; otherwise bound views keep
     * showing the old values.
     */
    public void update(){
        notifyChange();
    }

    public String getAcceptorAddress() {
        return AcceptorAddress;
    }

    public String getAcceptorLocation() {
        return AcceptorLocation;
    }

    public String getAcceptorName() {
        return AcceptorName;
    }

    public String getFiscalNumber() {
        return FiscalNumber;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getTerminalName() {
        return terminalName;
    }

    public void setAcceptorAddress(String acceptorAddress) {
        AcceptorAddress = acceptorAddress;
    }

    public void setAcceptorLocation(String acceptorLocation) {
        AcceptorLocation = acceptorLocation;
    }

    public void setAcceptorName(String acceptorName) {
        AcceptorName = acceptorName;
    }

    public void setFiscalNumber(String fiscalNumber) {
        FiscalNumber = fiscalNumber;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setTerminalName(String terminalName) {
        this.terminalName = terminalName;
    }
}
