/*
 * Wraps a list of private-network ranges as a request body. The list reference is stored as
 * passed, not copied.
 */
package sibs.pedsdkandroidlib.framework.payment.data.privatenetwork;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class SetPrivateNetworkRequest {

    private List<PrivateNetworkRangeSDKData> privateNetworkList;

    public SetPrivateNetworkRequest( List<PrivateNetworkRangeSDKData> list) {
        this.privateNetworkList = list;
    }
}
