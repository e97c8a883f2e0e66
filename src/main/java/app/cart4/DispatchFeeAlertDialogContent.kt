/*
 * Holds a fee dialog's open flag, its texts, the listed fees and the dismiss callback.
 */
package app.cart4

import app.menu4.Fee

data class DispatchFeeAlertDialogContent(
    val dialogIsOpen: Boolean,
    val title: String,
    val fees: List<Fee>,
    val description: String,
    val buttonText: String,
    val onClickDismiss: () -> Unit
)
