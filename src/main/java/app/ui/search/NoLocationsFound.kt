/*
 * Top-bar state for no matching locations: icon, its description and two headings.
 */
package app.ui.search

import com.selnonex.dairyqueen.R

data class NoLocationsFound(
    val icon: Int = R.drawable.ic_turn_deny_location,
    val iconContentDescription: String,
    val header: String,
    val subHeader: String
) : SearchTopBars()
