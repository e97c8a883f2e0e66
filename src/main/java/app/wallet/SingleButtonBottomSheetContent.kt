package app.wallet

import app.ui2.RestaurantDetailScreenKt

/**
 * Shown as a single-button dialog; equality also compares the click lambda.
 */
data class SingleButtonBottomSheetContent(
    val buttonText: String,
    val onButtonClick: () -> Unit
) : RestaurantDetailScreenKt()

/** The default card's sheet under the name the manage-payments screen builds it by. */
typealias DefaultCardSheet = SingleButtonBottomSheetContent
