/*
 * Pairs a MenuItemFragment with its __typename, as carried inside a RecommendedProduct.
 */
package app.graphql

import app.menu4.MenuItemFragment

data class Item(
  val __typename: String,
  val menuItemFragment: MenuItemFragment,
)
