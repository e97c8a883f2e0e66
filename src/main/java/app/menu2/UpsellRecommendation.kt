package app.menu2

/**
 * Typed upsell recommendation entry.
 */
data class UpsellRecommendation(
    val reference: String?,
    val variation: String?,
    val recommendedProducts: List<RecommendedProduct>
)
