package app.wallet

import app.ui2.RestaurantDetailScreenKt

/**
 * Shown as a two-button alert with no title, message or image.
 */
data class TwoButtonBottomSheetContent(
    val primaryButtonText: String,
    val secondaryButtonText: String,
    val onPrimaryButtonPressed: () -> Unit,
    val onSecondaryButtonPressed: () -> Unit
) : RestaurantDetailScreenKt()

/** Another card's sheet under the name the manage-payments screen builds it by. */
typealias NonDefaultCardSheet = TwoButtonBottomSheetContent
