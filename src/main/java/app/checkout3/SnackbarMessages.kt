package app.checkout3

/**
 * Container on strings that are displayed as snackbars on checkout.
 *
 */
data class SnackbarMessages(
    /** Displayed when a failed error is caused by payment. */
    val paymentErrorMessage: String,
    /** Displayed when a failed error is caused by an invalid CVV. */
    val cvvErrorMessage: String,
    /** Displayed when a failed error is caused by invalid contact info. */
    val contactInfoErrorMessage: String,
    /** Displayed when a failed error is caused by invalid required custom fields. */
    val customFieldsErrorMessage: String,
    /** Displayed when a failed error is caused by invalid dine-in table info. */
    val dineInErrorMessage: String,
    /** Displayed when no more specific error message applies. */
    val genericErrorMessageFallback: String,
    /** Displayed when a user signs in. */
    val userSignedInMessage: String,
    /** Displayed when favoriting an order fails. */
    val favoriteOrdersGenericError: String,
    /** Displayed when favoring an order has been saved. */
    val favoriteOrderSavedSuccessMessage: String,
    /** Label of the snackbar dismiss action. */
    val dismiss: String
)
