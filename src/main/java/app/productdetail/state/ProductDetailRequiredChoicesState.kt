/*
 * Titled required choices, held as an untyped mutable ArrayList.
 */
package app.productdetail.state

data class ProductDetailRequiredChoicesState(
    val title: String,
    val choices: ArrayList<Any?>
)
