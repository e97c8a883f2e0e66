/*
 * Groups a reference and variation with a nullable list of RecommendedProduct entries, each of
 * which may be null.
 */
package app.graphql

data class ProductUpsellRecommendations(
  val reference: String?,
  val variation: String?,
  val recommendedProducts: List<RecommendedProduct?>?,
)
