package app.graphql

/** The data of the operation that SetCartStoreAdapter reads. */
data class SetCartStoreData(
    val store: StoreData?,
)
