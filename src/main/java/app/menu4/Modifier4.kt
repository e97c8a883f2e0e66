/*
 * Pairs a GraphQL typename with its option-group fragment, and its string form labels the typename
 * as __typename.
 */
package app.menu4

data class Modifier4(
    val typename: String,
    val productOptionGroupLevel3Fragment: ProductOptionGroupLevel3Fragment
) {
    override fun toString(): String =
        "Modifier(__typename=$typename, productOptionGroupLevel3Fragment=$productOptionGroupLevel3Fragment)"
}
