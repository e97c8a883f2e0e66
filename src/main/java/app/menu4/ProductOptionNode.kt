/*
 * Pairs a __typename string with a ProductOptionLevel5Fragment; toString labels it Option.
 */
package app.menu4

data class ProductOptionNode(
  val typename: String,
  val productOptionLevel5Fragment: ProductOptionLevel5Fragment,
) {
  override fun toString(): String {
    return "Option(" +
        "__typename=$typename, " +
        "productOptionLevel5Fragment=$productOptionLevel5Fragment" +
        ")"
  }
}
