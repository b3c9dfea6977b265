/*
 * Holds on/off switches for the MBWay, Blik and QR code payment methods plus a list of private
 * network ranges, as an observable data-binding object. Setters only store values and do not
 * notify anyone. Observers learn of changes only when update() is called, so callers set the
 * fields they need first and then call update() once.
 */
package pt.sibs.digitalpos.sdk.model;

import androidx.databinding.BaseObservable;

import java.util.List;

import sibs.pedsdkandroidlib.framework.payment.data.privatenetwork.PrivateNetworkRangeSDKData;

public class ConfigSDKData extends BaseObservable {

    /**
     * Whether the MBWay payment method is enabled
     */
    private Boolean isMBWayPaymentEnabled;

    /**
     * Whether the Blik payment method is enabled
     */
    private Boolean isBlikPaymentEnabled;

    /**
     * Whether the QR code payment method is enabled
     */
    private Boolean isQRCodePaymentEnabled;

    /**
     * List<PrivateNetworkRangeSDKData>
     */
    private List<PrivateNetworkRangeSDKData> privateNetworkRangeSDKDataList;


    /**
     * Notifies observers of a change
     */

    public void update() {
        // notifyChange tells bound observers that every property may have changed, so each binding
        // re-reads its value.
        notifyChange();
    }

    /**
     * The flags are boxed Booleans and start null, so unboxing one before its setter runs throws
     * NullPointerException.
     */
    public Boolean getBlikPaymentEnabled() {
        return isBlikPaymentEnabled;
    }

    public Boolean getMBWayPaymentEnabled() {
        return isMBWayPaymentEnabled;
    }

    public List<PrivateNetworkRangeSDKData> getPrivateNetworkRangeSDKDataList() {
        return privateNetworkRangeSDKDataList;
    }

    public Boolean getQRCodePaymentEnabled() {
        return isQRCodePaymentEnabled;
    }

    public void setBlikPaymentEnabled(Boolean blikPaymentEnabled) {
        isBlikPaymentEnabled = blikPaymentEnabled;
    }

    public void setMBWayPaymentEnabled(Boolean MBWayPaymentEnabled) {
        isMBWayPaymentEnabled = MBWayPaymentEnabled;
    }

    public void setPrivateNetworkRangeSDKDataList(List<PrivateNetworkRangeSDKData> privateNetworkRangeSDKDataList) {
        this.privateNetworkRangeSDKDataList = privateNetworkRangeSDKDataList;
    }

    public void setQRCodePaymentEnabled(Boolean QRCodePaymentEnabled) {
        isQRCodePaymentEnabled = QRCodePaymentEnabled;
    }
}
