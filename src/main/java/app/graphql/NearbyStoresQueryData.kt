package app.graphql

/** The data of the operation that NearbyStoresQueryAdapter reads. */
data class NearbyStoresQueryData(
    val nearbyStores: NearbyStoresData?,
)
