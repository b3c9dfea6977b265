package ui.transaction;

/**
 * Receives lifetime event of {@link TransactionDialogFragment}.
 */
public interface TransactionListener {
    /**
     * Called once the {@link TransactionDialogFragment} is ready to start the Payment transaction flow.
     */
    default void onStarted() {
    }

    /**
     * Called when the mbway link is selected.
     */
    default void onLinkClicked() {
    }

    /**
     * Called when the blik button is selected.
     */
    default void onBlikClicked() {
    }

    /**
     * Called when the cancel button is selected.
     */
    default void cancel() {
    }
}
