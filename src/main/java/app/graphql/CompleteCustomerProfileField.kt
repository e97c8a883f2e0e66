package app.graphql

/** As CustomerProfileAdapter reads it. */
data class CompleteCustomerProfileField(
    val typename: String,
    val customerFragment: app.menu4.CustomerFragment,
)
