package apphelp

import f4.a_2

/**
 * One help list entry; onClick is that entry's action.
 */
internal data class AppHelpItem(
    val title: String,
    val subtitle: String,
    val icon: a_2,
    val onClick: () -> Unit
)
