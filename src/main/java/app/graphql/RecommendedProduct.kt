/*
 * Links a ranking string to a nullable Item that holds a menu item fragment.
 */
package app.graphql

data class RecommendedProduct(
  val ranking: String?,
  val item: Item?,
)
