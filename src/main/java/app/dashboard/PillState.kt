package app.dashboard

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class PillState(
    @JvmField
    val text: String,
    @JvmField
    val textColor: Color
)
