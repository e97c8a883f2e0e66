package cart.ordertype

import androidx.annotation.DrawableRes

/**
 * One order type row: its icon, title and instructions text, and the copy to confirm with
 * (CartOrderTypeNoChange when switching to it needs no confirmation).
 */
data class OrderTypeSelectionModel(
    @DrawableRes
    val drawableId: Int,
    val title: String,
    val disclaimer: String,
    val isSelected: Boolean,
    val onClick: () -> Unit,
    val confirmationCopy: OrderTypeDisclaimer,
)
