package app.graphql

/** The data of the operation that StoreFieldAdapter reads. */
data class StoreData3(
    val store: Store?,
)
