package app.favorites.nav

import app.selectlocation.LocationSearchState

/**
 * Location-request search state; buttonIcon defaults to a fixed drawable.
 */
data class RequestLocation(
    val text: String,
    // drawable resource id
    val buttonIcon: Int = 2131231027,
    val actionText: String,
    val onClick: () -> Unit,
) : LocationSearchState() {
    /** The prompt as the favorite-location screen builds it: the default locate icon. */
    constructor(text: String, actionText: String, onClick: () -> Unit) : this(text, 2131231027, actionText, onClick)
}
