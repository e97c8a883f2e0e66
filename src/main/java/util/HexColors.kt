package util

import androidx.compose.ui.graphics.Color

/**
 * The color a hex string such as "#RRGGBB" or "#AARRGGBB" names, or [default] when the string is
 * absent or not a color.
 */
fun parseHexColor(default: Color, hex: String?): Color {
    if (hex.isNullOrBlank()) return default
    val digits = hex.trim().removePrefix("#")
    val value = digits.toLongOrNull(16) ?: return default
    return when (digits.length) {
        6 -> Color(0xFF000000L or value)
        8 -> Color(value)
        else -> default
    }
}
