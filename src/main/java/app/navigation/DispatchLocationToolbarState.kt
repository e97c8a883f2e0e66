/*
 * Carries what the location toolbar needs: title, back action and its description, tab buttons,
 * selected tab index and the tab-change callback.
 */
package app.navigation

import kotlinx.collections.immutable.ImmutableList

public data class DispatchLocationToolbarState(
    val title: String,
    val goBack: () -> Unit,
    val goBackContentDescription: String,
    val buttons: ImmutableList<*>,
    val selectedButtonIndex: Int,
    val onLocationSearchTypeUpdated: (DispatchLocationSearchState) -> Unit,
)
