package graphql

import app.graphql.DispatchStores
import xc.r_2

/** The data of DispatchStoresQuery: the delivery search result, or null. */
data class DispatchStoresResult(
    val dispatchStores: DispatchStores?,
) : r_2
