package app.menu4

data class Option3(
  val typename: String,
  val productOptionLevel4Fragment: ProductOptionLevel4Fragment,
) {
  /** The fragment under the name ProductOptionAdapter2 writes it by. */
  val fragment: ProductOptionLevel4Fragment get() = productOptionLevel4Fragment

  /**
   * Prints under the name Option rather than Option3, with the nested fragment.
   */
  override fun toString(): String =
    "Option(__typename=$__typename, productOptionLevel4Fragment=$productOptionLevel4Fragment)"
}

/** The __typename under the name Option3 used to carry. */
val Option3.__typename: String get() = typename
