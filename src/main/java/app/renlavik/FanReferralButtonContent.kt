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
