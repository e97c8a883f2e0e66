package app.menu4

/**
 * toString labels the output "Modifier", which differs from the class name.
 */
data class Modifier5(
    val typename: String, val productOptionGroupLevel7Fragment: ProductOptionGroupLevel7Fragment
) {
    /** The group fragment under the name ModifierAdapter writes it by. */
    val fragment: ProductOptionGroupLevel7Fragment get() = productOptionGroupLevel7Fragment

    override fun toString(): String =
        "Modifier(__typename=$__typename, productOptionGroupLevel7Fragment=$productOptionGroupLevel7Fragment)"
}

/** The __typename under the name Modifier5 used to carry. */
val Modifier5.__typename: String get() = typename
