/*
 * A CartRowState for the completed case, whose message may be null.
 */
package cart

import androidx.compose.runtime.Immutable

@Immutable
data class CompletedState(
    val message: String?,
) : CartRowState()
