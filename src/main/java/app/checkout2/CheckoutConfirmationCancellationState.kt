package app.checkout2

/** The confirmation's cancel-order section, shown while the order can still be cancelled. */
data class CheckoutConfirmationCancellationState(
    val onCancelClick: () -> Unit
)
