/*
 * Immutable text for an alert dialog: title, message and positive-button label.
 */
package app.feedback

data class AlertDialogState(
    val title: String,
    val message: String,
    val positiveButtonText: String
)
