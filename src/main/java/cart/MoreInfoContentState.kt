package cart

import androidx.compose.runtime.Immutable

/**
 * Info row where passing infoIconResource explicitly replaces the default icon.
 */
@Immutable
data class MoreInfoContentState(
    val infoIconContentDescription: String,
    // drawable resource id of the info icon
    val infoIconResource: Int = 2131231021,
    val title: String,
    val info: String,
) : CartRowState()
