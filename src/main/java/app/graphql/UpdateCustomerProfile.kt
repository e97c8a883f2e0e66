package app.graphql

import app.menu4.CustomerFragment

/**
 * Holds __typename beside the CustomerFragment data, the same shape as Customer.
 */
data class UpdateCustomerProfile(
    val typename: String,
    val customerFragment: CustomerFragment,
)

/** The __typename under the name UpdateCustomerProfile used to carry. */
val UpdateCustomerProfile.__typename: String get() = typename
