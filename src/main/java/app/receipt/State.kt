/*
 * One immutable screen snapshot; a null error or null points means none yet.
 */
package app.receipt

import androidx.compose.ui.text.input.TextFieldValue
import app.ui2.ColorUtils

data class State(
    val title: String?,
    val error: ColorUtils?,
    val loading: Boolean,
    val textFieldValue: TextFieldValue,
    val pointsRedeemedSuccess: Int?
)
