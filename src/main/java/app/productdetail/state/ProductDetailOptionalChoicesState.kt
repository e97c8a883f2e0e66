/*
 * Titled optional choices, held as an untyped mutable ArrayList.
 */
package app.productdetail.state

data class ProductDetailOptionalChoicesState(
    val title: String,
    val choices: ArrayList<Any?>
)
