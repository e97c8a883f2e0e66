/*
 * Fixed Dp constants where many role names share each size, so a screen reads its own name while
 * the scale keeps only six sizes.
 */
package theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The spacing scale as Dp values (8 dp grid): Tiny 2, XSmall 4, Small 8, Medium 16, Large 24, XLarge 32. */
object Spacing {
    val Tiny: Dp = 2.dp
    val XSmall: Dp = 4.dp
    val ExtraSmall: Dp = 4.dp
    val Small: Dp = 8.dp
    val gap: Dp = 8.dp
    val Body: Dp = 8.dp
    val Title: Dp = 8.dp
    val Medium: Dp = 16.dp
    /**
     * Java would see both Medium and medium as getMedium; renaming this getter avoids the JVM
     * signature clash.
     */
    @get:JvmName("mediumValue")
    val medium: Dp = 16.dp
    val Default: Dp = 16.dp
    val Standard: Dp = 16.dp
    /**
     * Same getter clash as medium, here with Standard.
     */
    @get:JvmName("standardValue")
    val standard: Dp = 16.dp
    val Button: Dp = 16.dp
    val Edge: Dp = 16.dp
    val Screen: Dp = 16.dp
    val bottom: Dp = 16.dp
    val Space2: Dp = 16.dp
    val Large: Dp = 24.dp
    val Section: Dp = 24.dp
    val XLarge: Dp = 32.dp
    val ExtraLarge: Dp = 32.dp
}
