/*
 * Wraps a list of network range records in a BaseObservable so data-binding views can show it.
 * After replacing the list, call update() so observers re-read it.
 */
package pt.sibs.digitalpos.sdk.model;

import androidx.databinding.BaseObservable;

import java.util.List;

import sibs.pedsdkandroidlib.framework.payment.data.privatenetwork.PrivateNetworkRangeSDKData;

public class PrivateNetworkSDKData extends BaseObservable {
    /**
     * The setter stores the caller's list itself, so later changes to that list show up here too,
     * but no observer is notified until update() is called.
     */
    private List<PrivateNetworkRangeSDKData> privateNetworkRangeSDKDataList;

    /**
     * notifyChange() marks every property as changed for all registered binding callbacks, and it
     * is the only notification this class sends.
     */
    public void update(){
        notifyChange();
    }

    public List<PrivateNetworkRangeSDKData> getPrivateNetworkRangeSDKDataList() {
        return privateNetworkRangeSDKDataList;
    }

    public void setPrivateNetworkRangeSDKDataList(List<PrivateNetworkRangeSDKData> privateNetworkRangeSDKDataList) {
        this.privateNetworkRangeSDKDataList = privateNetworkRangeSDKDataList;
    }
}
