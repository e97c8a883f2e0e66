package app.graphql

/** The data of the operation that CustomerFieldAdapter reads. */
data class CustomerData2(
    val customer: Customer2?,
)
