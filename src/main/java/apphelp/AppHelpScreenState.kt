/*
 * Help-screen content, with the items held in an ImmutableList and the back callback kept next to
 * the text.
 */
package apphelp

import kotlinx.collections.immutable.ImmutableList

internal data class AppHelpScreenState(
    val appHelpToolbarTitle: String,
    val appHelpScreenTitle: String,
    val appHelpScreenSubtitle: String,
    val appHelpItemsList: ImmutableList<AppHelpItem>,
    val onClickBack: () -> Unit
)
