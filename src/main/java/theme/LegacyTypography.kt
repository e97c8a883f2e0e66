/*
 * Groups text styles for dialog titles, bodies and buttons.
 */
package theme

import androidx.compose.ui.text.TextStyle

data class DqLegacyTypography(

    val materialDialogTitle: TextStyle,
    val materialDialogBody: TextStyle,
    val materialDialogButton: TextStyle,
)
