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
) : LocationSearchState()
