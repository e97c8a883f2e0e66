/*
 * Holds a typed result object that carries its __typename beside a ProductOptionGroupFragment;
 * both values drive equals and hashCode, and toString prints them under the label
 * MenuItemModifiersMobile.
 */
package app.graphql

import app.menu4.ProductOptionGroupFragment

class MenuItemModifiers(
  val __typename: String,
  val productOptionGroupFragment: ProductOptionGroupFragment,
) {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MenuItemModifiers) return false
    if (__typename != other.__typename) return false
    if (productOptionGroupFragment != other.productOptionGroupFragment) return false
    return true
  }

  public override fun hashCode(): Int {
    var hash = __typename.hashCode()
    hash = hash * 31 + productOptionGroupFragment.hashCode()
    return hash
  }

  public override fun toString(): String = "MenuItemModifiersMobile(__typename=${__typename}, productOptionGroupFragment=${productOptionGroupFragment})"
}
