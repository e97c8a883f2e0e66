package app.graphql

/** The data of the operation that SetCartAsapAdapter reads. */
data class SetCartAsapData(
    val setCartAsap: SetCartAsapData2?,
)
