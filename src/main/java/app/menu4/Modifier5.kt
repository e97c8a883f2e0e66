package app.menu4

/**
 * toString labels the output "Modifier", which differs from the class name.
 */
data class Modifier5(
    val __typename: String, val productOptionGroupLevel7Fragment: ProductOptionGroupLevel7Fragment
) {
    override fun toString(): String =
        "Modifier(__typename=$__typename, productOptionGroupLevel7Fragment=$productOptionGroupLevel7Fragment)"
}
