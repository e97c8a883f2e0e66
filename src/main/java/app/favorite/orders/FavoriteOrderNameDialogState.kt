/*
 * Content for a dialog that names a saved order. saveEnabled is passed in by the caller and is not
 * derived from the field's text.
 */
package app.favorite.orders

import app.compose3.BasicTextFieldState

data class FavoriteOrderNameDialogState(
    val title: String,
    val subtitle: String,
    val textFieldState: BasicTextFieldState,
    val cancelText: String,
    val saveText: String,
    val onDismiss: () -> Unit,
    val onSave: () -> Unit,
    val saveEnabled: Boolean,
)
