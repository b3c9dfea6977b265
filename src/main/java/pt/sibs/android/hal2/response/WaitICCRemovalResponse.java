/*
 * Mutable pair of an int result and a boolean flag, set and read through plain accessors; until
 * set they hold 0 and false.
 */
package pt.sibs.android.hal2.response;

public class WaitICCRemovalResponse {
    private int result;
    private boolean cardRemoved;

    public WaitICCRemovalResponse() { }

    public int getResult() {
        return result;
    }

    public boolean isCardRemoved() {
        return cardRemoved;
    }

    public void setCardRemoved(boolean cardRemoved) {
        this.cardRemoved = cardRemoved;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
