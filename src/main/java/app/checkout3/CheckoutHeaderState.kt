package app.checkout3

import androidx.annotation.DrawableRes

/**
 * Represents the data needed to show the checkout header.
 */
data class CheckoutHeaderState(
    @DrawableRes val iconDrawableId: Int,
    val orderTypeString: String,
    val orderLocationString: String?,
    val orderTimeString: String,
    val editButtonText: String,
    val onEditClick: () -> Unit
)
