/*
 * One help-list row: its text, its icon and the callback a tap runs.
 */
package apphelp

import f4.a_2

internal data class AppHelpItem(
    val title: String,
    val subtitle: String,
    val icon: androidx.compose.ui.graphics.painter.Painter,
    val onClick: () -> Unit
)
