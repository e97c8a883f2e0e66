package app.dashboard

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class PillState(
    @JvmField
    val text: String,
    // A Color is an inline value class, which JvmField cannot expose: Java reads getTextColor-<hash>.
    val textColor: Color
)
