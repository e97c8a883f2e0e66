package app.graphql

/** The data of the operation that CreateCartStoreAdapter reads. */
data class CreateCartStoreData(
    val store: Store2?,
)
