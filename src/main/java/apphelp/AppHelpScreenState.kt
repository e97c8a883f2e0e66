package apphelp

import x30.b_2

/**
 * Help screen text and items, plus its own back callback.
 */
internal data class AppHelpScreenState(
    val appHelpToolbarTitle: String,
    val appHelpScreenTitle: String,
    val appHelpScreenSubtitle: String,
    val appHelpItemsList: b_2<AppHelpItem>,
    val onClickBack: () -> Unit
)
