/*
 * Mutable holder for one private-network range: a lower bound, an upper bound and a PAN size, all
 * plain ints with getters and setters. The values are stored exactly as given, with no range or
 * ordering checks.
 */
package sibs.pedsdkandroidlib.framework.payment.data.privatenetwork;

import androidx.annotation.Keep;

@Keep
public class PrivateNetworkRangeSDKData {

    private int rangeMax;

    private int rangeMin;

    private int panSize;

    /**
     * The parameters come in min, max order even though the fields are declared max first. Each is
     * assigned by name, so callers must follow the parameter order.
     */
    public PrivateNetworkRangeSDKData(int min, int max, int panSize) {
        this.rangeMax = max;
        this.rangeMin = min;
        this.panSize = panSize;
    }

    public int getPanSize() {
        return panSize;
    }

    public int getRangeMax() {
        return rangeMax;
    }

    public int getRangeMin() {
        return rangeMin;
    }

    public void setPanSize(int panSize) {
        this.panSize = panSize;
    }

    public void setRangeMax(int rangeMax) {
        this.rangeMax = rangeMax;
    }

    public void setRangeMin(int rangeMin) {
        this.rangeMin = rangeMin;
    }
}
