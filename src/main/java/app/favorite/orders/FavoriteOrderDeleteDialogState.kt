/*
 * Text and callbacks for a dialog that confirms deleting a saved order.
 */
package app.favorite.orders

data class FavoriteOrderDeleteDialogState(
    val title: String,
    val subtitle: String,
    val cancelText: String,
    val onDismiss: () -> Unit,
    val deleteText: String,
    val onDelete: () -> Unit,
)
