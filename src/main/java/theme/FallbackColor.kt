package theme

/**
 * The colour (ARGB) a menu category gets when its colour field is missing or no colour: the
 * palette's surface grey.
 */
val FallbackColor: Int = ThemePalette.surface.toInt()
