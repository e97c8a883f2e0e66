/*
 * Re-exports the theme package's colour and typography locals and its shape and spacing types
 * under this package's names.
 */
package app.compose.ui

/* The app theme (package theme) under this package's names. */

@JvmField val LocalAppColors = theme.LocalAppColors
/**
 * LocalDqColors holds the same local as LocalAppColors, so one provided value is read through
 * either name.
 */
@JvmField val LocalDqColors = theme.LocalAppColors
@JvmField val LocalAppTypography = theme.LocalAppTypography
@JvmField val LocalDqTypography = theme.LocalAppTypography
typealias AppShapes = theme.AppShapes
typealias DqShapes = theme.DqShapes
typealias Spacing = theme.Spacing
typealias SpacingNone = theme.SpacingNone
typealias SpacingSmall = theme.SpacingSmall
typealias SpacingMedium = theme.SpacingMedium
typealias SpacingLarge = theme.SpacingLarge
