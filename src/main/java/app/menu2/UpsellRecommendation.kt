package app.menu2

/**
 * Typed upsell recommendation entry.
 */
data class UpsellRecommendation(
    val reference: String?,
    val variation: String?,
    val recommendedProducts: List<RecommendedProduct>
) {
    /** The recommended products, under the name the product detail screen reads. */
    val recommendations: List<RecommendedProduct> get() = recommendedProducts

    /** The server's reference of this recommendation request, reported with the upsell events. */
    val requestHash: String? get() = reference

    /** The recommendation model's variation, reported with the upsell events. */
    val modelSuffix: String? get() = variation
}
