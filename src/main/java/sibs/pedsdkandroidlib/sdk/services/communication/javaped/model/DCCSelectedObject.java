/*
 * Records a chosen currency code and an integer amount; unlike the other models here its fields
 * carry no SerializedName keys, so under Gson's default naming the field names themselves would be
 * the keys.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.javaped.model;

public class DCCSelectedObject {
    private String selectedCurrencyCode;

    private int selectedAmount;

    public int getSelectedAmount() {
        return selectedAmount;
    }

    public String getSelectedCurrencyCode() {
        return selectedCurrencyCode;
    }

    public void setSelectedAmount(int selectedAmount) {
        this.selectedAmount = selectedAmount;
    }

    public void setSelectedCurrencyCode(String selectedCurrencyCode) {
        this.selectedCurrencyCode = selectedCurrencyCode;
    }
}
