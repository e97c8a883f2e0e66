package app.checkout2

/**
 * The rewards banner of the order confirmation: the logo's description, an optional label above
 * the [message], and an optional link [action].
 */
data class PointsCardState(
    val logoDescription: String,
    val label: String?,
    val message: String,
    val action: PointsCardAction?
)

/** The banner's link: its [text] and what a tap does. */
data class PointsCardAction(
    val text: String,
    val onClick: () -> Unit
)
