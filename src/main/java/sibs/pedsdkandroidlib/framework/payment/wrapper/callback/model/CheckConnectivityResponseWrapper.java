/*
 * Gson-mapped callback payload telling whether connectivity is available, under the JSON key
 * haveConnectivity. The field is public and can also be set through the setter.
 */
package sibs.pedsdkandroidlib.framework.payment.wrapper.callback.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class CheckConnectivityResponseWrapper {

    @SerializedName("haveConnectivity")
    public boolean haveConnectivity;

    public void setHaveConnectivity(boolean haveConnectivity)
    {
        this.haveConnectivity = haveConnectivity;
    }
}
