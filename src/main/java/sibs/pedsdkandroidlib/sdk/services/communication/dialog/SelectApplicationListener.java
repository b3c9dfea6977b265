/*
 * Callback that receives a single integer selection.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.dialog;

public interface SelectApplicationListener {
    void onSelected(int selection);
}
