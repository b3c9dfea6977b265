/*
 * Answers an instalment offer with an acceptance flag and the chosen InstalmentDataObject, under
 * JSON keys IsAccepted and ChosenInstalment. The flag is primitive, so a missing key reads as
 * false, while a missing choice stays null.
 */
package sibs.pedsdkandroidlib.framework.payment.data;

import com.google.gson.annotations.SerializedName;

public class InstalmentResponse {

    @SerializedName("IsAccepted")
    public boolean isAccepted;

    @SerializedName("ChosenInstalment")
    public InstalmentDataObject chosenInstalment;

    public boolean isAccepted() {
        return isAccepted;
    }

    public void setAccepted(boolean accepted) {
        isAccepted = accepted;
    }

    public InstalmentDataObject getChosenInstalment() {
        return chosenInstalment;
    }

    public void setChosenInstalment(InstalmentDataObject chosenInstalment) {
        this.chosenInstalment = chosenInstalment;
    }

}
