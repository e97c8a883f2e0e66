/*
 * Holds a response object's __typename together with its CustomerFragment fields.
 */
package app.graphql

import app.menu4.CustomerFragment

data class CompleteCustomerProfile(
    val __typename: String,
    val customerFragment: CustomerFragment
)
