/*
 * Pairs a __typename string with the ProductOptionLevel6Fragment data for one option.
 */
package app.menu4

public data class Option5(
  public val typename: String,
  public val productOptionLevel6Fragment: ProductOptionLevel6Fragment,
) {
  override fun toString(): String =
      "Option(__typename=$typename, productOptionLevel6Fragment=$productOptionLevel6Fragment)"
}
