/*
 * Immutable header content: optional title and description, plus image accessibility text.
 */
package app.deals2

import androidx.compose.runtime.Immutable

@Immutable
data class DealsHeaderState(
    val title: String?,
    val description: String?,
    val imageContentDescription: String,
)
