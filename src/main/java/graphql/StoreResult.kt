package graphql

import xc.r_2

/** The data of GetMenuQuery: the store holding the menu, or null when no store matches. */
data class StoreResult(
    val store: Store?,
) : r_2
