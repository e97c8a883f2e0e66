package app.graphql

import app.menu4.CustomerFragment

/**
 * Holds __typename beside the CustomerFragment data, the same shape as Customer.
 */
data class UpdateCustomerProfile(
    val __typename: String,
    val customerFragment: CustomerFragment,
)
