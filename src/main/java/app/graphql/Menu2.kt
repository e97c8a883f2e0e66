/*
 * Pairs a GraphQL __typename with a MenuFragment for a menu result; equals and hashCode combine
 * both values.
 */
package app.graphql

import app.menu4.MenuFragment

class Menu2(
  val typename: String,
  val menuFragment: MenuFragment,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Menu2) return false

    // Reads through the extension property below, which returns typename.
    if (__typename != other.__typename) return false
    if (menuFragment != other.menuFragment) return false

    return true
  }

  override fun hashCode(): Int {
    var result = __typename.hashCode()
    result = 31 * result + menuFragment.hashCode()
    return result
  }

  override fun toString() = "Menu(__typename=$__typename, menuFragment=$menuFragment)"
}

/** The __typename under the name Menu2 used to carry. */
val Menu2.__typename: String get() = typename
