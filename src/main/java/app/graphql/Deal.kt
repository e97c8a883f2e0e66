/*
 * Wraps a DealFragment with its __typename, both exposed as plain Java fields.
 */
package app.graphql

import app.menu4.DealFragment

data class Deal(
  @JvmField
  val __typename: String,
  @JvmField
  val dealFragment: DealFragment,
)
