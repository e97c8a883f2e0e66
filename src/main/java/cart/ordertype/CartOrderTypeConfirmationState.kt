/*
 * Bundles the sheet's texts, button callbacks and snackbar host, so the dialog renders from one
 * value.
 */
package cart.ordertype

import androidx.compose.material3.SnackbarHostState

data class CartOrderTypeConfirmationState(
    val heading: String,
    val subheading: String,
    val primaryButtonText: String,
    val onPrimaryButtonClicked: () -> Unit,
    val secondaryButtonText: String,
    val onSecondaryButtonClicked: () -> Unit,
    val onDismiss: () -> Unit,
    val snackbarHostState: SnackbarHostState,
)
