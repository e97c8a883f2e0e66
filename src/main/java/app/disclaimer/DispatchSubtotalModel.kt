package app.disclaimer

/**
 * infoText may be null. infoIcon defaults to a fixed drawable resource id.
 */
data class DispatchSubtotalModel(
    // Drawable resource of the info icon.
    val infoIcon: Int = 2131231021,
    val infoButtonContentDescription: String,
    val onClickInfoIcon: () -> Unit,
    val infoText: String?
)
