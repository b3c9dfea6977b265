/*
 * Pairs a total amount with a list of instalment offers under the capitalised JSON keys
 * TotalAmount and Instalments; as a boxed Integer and a List, either is null when missing from the
 * JSON.
 */
package sibs.pedsdkandroidlib.framework.payment.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InstalmentObject {

    @SerializedName("TotalAmount")
    public Integer totalAmount;

    @SerializedName("Instalments")
    public List<InstalmentDataObject> instalments;

    public List<InstalmentDataObject> getInstalments() {
        return instalments;
    }

    public void setInstalments(List<InstalmentDataObject> instalments) {
        this.instalments = instalments;
    }

    public Integer getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(Integer instalmentTotal) {
        this.totalAmount = instalmentTotal;
    }

}
