/*
 * Gives the theme package's color and typography locals and its shape, theme and spacing types
 * this package's names, so both names share one definition.
 */
package app.designsystem

/* The app theme (package theme) under this package's names. */

@JvmField val LocalAppColors = theme.LocalAppColors
/**
 * This is the same object as LocalAppColors, so a value provided under either name is read under
 * both.
 */
@JvmField val LocalDqColors = theme.LocalAppColors
@JvmField val LocalAppTypography = theme.LocalAppTypography
@JvmField val LocalDqTypography = theme.LocalAppTypography
typealias AppShapes = theme.AppShapes
typealias DqShapes = theme.DqShapes
typealias AppTheme = theme.AppTheme
typealias Spacing = theme.Spacing
typealias SpacingSmall = theme.SpacingSmall
typealias SpacingMedium = theme.SpacingMedium
