package pt.sibs.android.hal2.response;

import java.util.List;

/**
 * Class with the response of getting the status of the keys.
 *
 */
public class GetStatusKeysResponse {

    private int result;
    /**
     * Each KeyInfoResponse entry carries its own keyIndex. The list is null until set and is
     * returned by reference, not copied.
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
