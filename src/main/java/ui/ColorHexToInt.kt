package ui

import app.ui2.parseColorOrNull

/**
 * A colour field of the menu (hex text such as "#F5E6D3") as an ARGB int; [fallback] when the
 * text is missing or no colour.
 */
fun colorHexToInt(fallback: Int, hex: String?): Int = parseColorOrNull(hex) ?: fallback
