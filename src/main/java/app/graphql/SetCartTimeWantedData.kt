package app.graphql

/** The data of the operation that SetCartTimeWantedAdapter reads. */
data class SetCartTimeWantedData(
    val setCartTimeWanted: SetCartTimeWantedData2?,
)
