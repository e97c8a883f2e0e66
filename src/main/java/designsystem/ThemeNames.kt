package designsystem

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import theme.ColorRoles
import theme.LocalAppColors
import theme.LocalAppTypography
import theme.SpaceMedium
import theme.SpaceSmall
import theme.TypographyRoles
import theme.tokenSpacedBy

/* The app theme (package theme) under this package's names. */

typealias DqTypography = theme.DqTypography

/** The current theme colours and text styles. */
@Composable
@ReadOnlyComposable
fun currentColors(): ColorRoles = LocalAppColors.current

@Composable
@ReadOnlyComposable
fun dqColors(): ColorRoles = LocalAppColors.current

@Composable
@ReadOnlyComposable
fun currentTypography(): TypographyRoles = LocalAppTypography.current

@Composable
@ReadOnlyComposable
fun dqTypography(): TypographyRoles = LocalAppTypography.current

/** An arrangement with a gap of a spacing token (or Dp) between items. */
fun spacedArrangement(space: Any?): Arrangement.HorizontalOrVertical = tokenSpacedBy(space)

/** The gap between an icon and its label, and the start inset of a row. */
@JvmField val SpaceGap: theme.DimensionValue = SpaceSmall
@JvmField val SpaceInset: theme.DimensionValue = SpaceMedium

/** The legacy material dialogs' text styles (theme.LegacyTypography), read by decompiled dialog buttons. */
@JvmField
val LegacyTypographyLocal: h3.z2_2 = h3.z2_2 { theme.DqTypography.textStyles }
