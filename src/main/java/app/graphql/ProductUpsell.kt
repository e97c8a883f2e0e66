package app.graphql

import xc.r_2

/** The data of GetProductRecommendationsQuery. */
data class ProductUpsell(
    val productUpsellRecommendations: ProductUpsellRecommendations?,
) : r_2
