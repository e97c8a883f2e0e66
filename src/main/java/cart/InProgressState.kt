/*
 * A CartRowState for in-progress display, with a Float progress and an optional disclaimer.
 */
package cart

import androidx.compose.runtime.Immutable
import d5.g_2

@Immutable
data class InProgressState(
    val progressText: g_2,
    val progress: Float,
    val trackerEligibleDisclaimer: String?,
) : CartRowState()
