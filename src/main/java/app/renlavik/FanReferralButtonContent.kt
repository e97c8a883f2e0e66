package app.renlavik

/**
 * Every text field may be null; only ctaHighlight always holds a value.
 */
data class FanReferralMyDqButtonContent(
    val ctaHeader: String?,
    val ctaDescription: String?,
    val ctaBadge: String?,
    val ctaHighlight: Boolean
)

/** The name the My DQ state and view model give [FanReferralMyDqButtonContent]. */
typealias FanReferralButtonContent = FanReferralMyDqButtonContent
