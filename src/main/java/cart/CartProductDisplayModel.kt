/*
 * Carries the display text, image URL and content descriptions for one cart product, with
 * callbacks for edit and remove and an Int callback for quantity updates. The quantity options
 * list holds the values the quantity control offers.
 */
package cart

import androidx.compose.runtime.Immutable

@Immutable
data class CartProductDisplayModel(
    val rootContentDescription: String,
    val imageUrl: String,
    val name: String,
    val modifiers: String,
    val price: String,
    val editButtonText: String,
    val editAction: () -> Unit,
    val editButtonContentDescription: String,
    val removeButtonText: String,
    val removeAction: () -> Unit,
    val removeButtonContentDescription: String,
    val quantity: Int,
    val quantityOptions: List<Int>,
    val onUpdateQuantity: (Int) -> Unit,
    val quantityContentDescription: String,
)
