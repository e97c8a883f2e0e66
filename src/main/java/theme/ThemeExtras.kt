package theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The spacing scale under its second name (Dp): ExtraSmall 4, Small 8, Medium 16, Large 24. */
object DqSpacing {
    val ExtraSmall: Dp = 4.dp
    val Small: Dp = 8.dp
    val Medium: Dp = 16.dp
    val Large: Dp = 24.dp
}

/** The inset shapes of SpacingPresets as Compose shapes. */
object DqSpacingDefaults {
    @JvmField val largeInset: Shape = RoundedCornerShape(28.dp)
}

/** The SpaceN scale by direction, for the spacers' verticalSpace / horizontalSpace arguments (Dp). */
object VerticalSpace {
    val Space0Point5: Dp = 4.dp
    val Space1: Dp = 8.dp
    val Space2: Dp = 16.dp
    val Space3: Dp = 24.dp
}

object HorizontalSpace {
    val Space1: Dp = 8.dp
    val Space2: Dp = 16.dp
}

/** Named colours outside the roles. */
object Palette {
    val CodeText: Color = Color(ThemePalette.text)
    val ExpiredText: Color = Color(ThemePalette.text3)
    val Neutral: Color = Color(ThemePalette.surface)
    val DefaultAccent: Color = Color(ThemePalette.primary)
    val DefaultBackground: Color = Color(ThemePalette.bg)
    val gray: Color = Color(ThemePalette.text4)
}

val PlaceholderTint: Color = Color(ThemePalette.text4)
val ButtonShadowColor: Color = Color(ThemePalette.shadow)
val DotPatternColor: Color = Color(ThemePalette.divider)
val GradientEndColor: Color = Color(ThemePalette.bg)

@JvmField val OutlinedCardShape: Shape = CardShape
@JvmField val RaisedCardShape: Shape = CardShape
@JvmField val PanelShape: Shape = RoundedCornerShape(16.dp)

/** The theme under its third name: DqThemes.ThemeProvider(theme) { ... } and its locals. */
object DqThemes {
    @JvmField val LocalColors = LocalAppColors
    @JvmField val LocalTypography = LocalAppTypography

    @JvmStatic
    @Composable
    fun ThemeProvider(selected: EditProfileFormState?, content: @Composable () -> Unit) = theme.ThemeProvider(selected, content)

    @JvmStatic
    fun ThemeProvider(selected: EditProfileFormState?, content: Any?, composer: Any, changed: Int) =
        theme.ThemeProvider(selected, content, composer, changed)
}
