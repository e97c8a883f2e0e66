package cart.ordertype

import androidx.annotation.DrawableRes

/**
 * One order type row. The subtitle may be null, and the disclaimer defaults to none.
 */
data class OrderTypeSelectionModel(
    @DrawableRes
    val iconDrawableId: Int,
    val title: String,
    val subtitle: String?,
    val isSelected: Boolean,
    val onClick: () -> Unit,
    val disclaimer: OrderTypeDisclaimer? = null,
)
