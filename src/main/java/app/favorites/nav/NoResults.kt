package app.favorites.nav

import app.selectlocation.LocationSearchState

/**
 * Search state with a fixed-default icon plus header and subheader text.
 */
data class NoResults(
    // drawable resource id
    val icon: Int = 2131231065,
    val header: String,
    val subHeader: String,
) : LocationSearchState() {
    /** The message as the favorite-location screen builds it: the default pin icon. */
    constructor(header: String, subHeader: String) : this(2131231065, header, subHeader)
}
