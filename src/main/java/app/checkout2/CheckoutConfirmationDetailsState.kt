package app.checkout2

/**
 * body, dineInDetails and elvetroDetails may each be null.
 */
data class CheckoutConfirmationDetailsState(
    val icon: Int,
    val detailsTitle: String,
    val orderType: String,
    val body: String?,
    val dineInDetails: DineInDetails?,
    val elvetroDetails: ElvetroDetails?
)
