package app.graphql

/** The data of the operation that CustomerQueryAdapter reads. */
data class CustomerQueryData(
    val customer: Customer?,
)
