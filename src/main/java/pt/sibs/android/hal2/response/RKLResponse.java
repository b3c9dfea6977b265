package pt.sibs.android.hal2.response;

import java.util.List;

/**
 * Class with the response of the remote key loading.
 *
 */
public class RKLResponse {

    private int result;
    /**
     * Uses the same KeyInfoResponse element type as GetStatusKeysResponse. The list is null until
     * set and is returned by reference.
     */
    private List<KeyInfoResponse> keyInfoResponse;


    /**
     * Gets the key info response.
     *
     * @return the key info response
     */
    public List<KeyInfoResponse> getKeyInfoResponse() {
        return keyInfoResponse;
    }

    /**
     * Gets the result.
     *
     * @return the result
     */
    public int getResult() {
        return result;
    }

    /**
     * Sets the key info response.
     *
     * @param keyInfoResponse
     *            the new key info response
     */
    public void setKeyInfoResponse(List<KeyInfoResponse> keyInfoResponse) {
        this.keyInfoResponse = keyInfoResponse;
    }

    /**
     * Sets the result.
     *
     * @param result
     *            the new result
     */
    public void setResult(int result) {
        this.result = result;
    }

}
