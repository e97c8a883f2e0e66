package app.restaurant

/**
 * The phone number may be null while onClickPhoneNumber is still required; directions text and its
 * handler are always present.
 */
data class OrderConfirmationRestaurantCardState(
    // Drawable resource id of the card icon; always the same resource
    val iconResource: Int = 2131231065,
    val restaurantText: String,
    val addressTwoLine: String,
    val restaurantType: String?,
    val openStatus: OpenStatus,
    val openStatusMessage: String,
    val phoneNumber: String?,
    val onClickPhoneNumber: () -> Unit,
    val getDirectionsButton: String,
    val onDirectionsClick: () -> Unit
)
