/*
 * Pairs a response object's __typename with its parsed CustomerFragment fields.
 */
package app.graphql

import app.menu4.CustomerFragment

data class Customer(
    val __typename: String,
    val customerFragment: CustomerFragment,
)
