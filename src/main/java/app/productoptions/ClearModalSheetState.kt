/*
 * Holds the clear sheet's title and message, plus confirm and cancel button texts with their
 * callbacks.
 */
package app.productoptions

data class ClearModalSheetState(
    val title: String,
    val message: String,
    val confirmButtonText: String,
    val onConfirmButtonClick: () -> Unit,
    val cancelButtonText: String,
    val onCancelButtonClick: () -> Unit,
)
