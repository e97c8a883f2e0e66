package app.menu4

data class Modifier6(
  val __typename: String,
  val productOptionGroupLevel4Fragment: ProductOptionGroupLevel4Fragment,
) {
  /** __typename and the group fragment under the names ProductOptionGroupAdapter writes them by. */
  val typename: String get() = __typename
  val productOptionGroupFragment: ProductOptionGroupLevel4Fragment get() = productOptionGroupLevel4Fragment

  /**
   * toString prints the name Modifier, without the class's numeric suffix.
   */
  override fun toString(): String =
    "Modifier(__typename=${__typename}, productOptionGroupLevel4Fragment=$productOptionGroupLevel4Fragment)"
}
