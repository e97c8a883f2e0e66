package app.ui.theme

/* The app theme (package theme) under this package's names. */

@JvmField val LocalAppColors = theme.LocalAppColors
@JvmField val LocalAppTypography = theme.LocalAppTypography
@JvmField val BottomSheetShape = theme.BottomSheetShape
typealias Spacing = theme.Spacing
