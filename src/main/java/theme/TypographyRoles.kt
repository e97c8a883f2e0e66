package theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp

/**
 * Builds every style below with the family always SansSerif and size and line height in whole sp,
 * so style(14, 20) gives 14 sp text on 20 sp lines; a null decoration leaves the text undecorated.
 */
private fun style(size: Int, lineHeight: Int, weight: FontWeight = FontWeight.Normal, decoration: TextDecoration? = null) =
    TextStyle(fontFamily = FontFamily.SansSerif, fontSize = size.sp, lineHeight = lineHeight.sp, fontWeight = weight, textDecoration = decoration)

/** The app's text styles by role (one scale: headings 32..14 sp, body 16/14, caption 12; bold variants at FontWeight.Bold). */
@Immutable
open class TypographyRoles {
    // Mirrors the family that style() hard-codes but is never passed into the styles, so changing
    // it alone leaves every style on SansSerif.
    @JvmField
    val fontFamily: FontFamily = FontFamily.SansSerif
    // Body2 and body2 are separate fields with equal values (14/20 Normal); editing one leaves the
    // other unchanged.
    @JvmField
    val Body2: TextStyle = style(14, 20, FontWeight.Normal)
    @JvmField
    val Caption1: TextStyle = style(12, 16, FontWeight.Normal)
    @JvmField
    val badgeLabel: TextStyle = style(12, 16, FontWeight.Bold)
    @JvmField
    val badgeText: TextStyle = style(12, 16, FontWeight.Bold)
    // body, body1, bodyLarge, bodyMedium and bodyStyle are all 16/24 Normal, so bodyMedium is no
    // step down from bodyLarge.
    @JvmField
    val body: TextStyle = style(16, 24, FontWeight.Normal)
    @JvmField
    val body1: TextStyle = style(16, 24, FontWeight.Normal)
    @JvmField
    val body1Bold: TextStyle = style(16, 24, FontWeight.Bold)
    @JvmField
    val body2: TextStyle = style(14, 20, FontWeight.Normal)
    @JvmField
    val body2Bold: TextStyle = style(14, 20, FontWeight.Bold)
    @JvmField
    val body3: TextStyle = style(12, 16, FontWeight.Normal)
    @JvmField
    val bodyBold: TextStyle = style(16, 24, FontWeight.Bold)
    @JvmField
    val bodyEmphasis: TextStyle = style(16, 24, FontWeight.Bold)
    @JvmField
    val bodyLarge: TextStyle = style(16, 24, FontWeight.Normal)
    @JvmField
    val bodyMedium: TextStyle = style(16, 24, FontWeight.Normal)
    // bodySmall drops to 12/16, the caption size, not to 14.
    @JvmField
    val bodySmall: TextStyle = style(12, 16, FontWeight.Normal)
    @JvmField
    val bodyStyle: TextStyle = style(16, 24, FontWeight.Normal)
    // button, button2, buttonLabel, buttonSecondary, buttonTertiary, buttonText and rowButtonText
    // are all 14/20 Bold; only smallButtonText and smallAccentButtonText drop to 12 sp.
    @JvmField
    val button: TextStyle = style(14, 20, FontWeight.Bold)
    @JvmField
    val button2: TextStyle = style(14, 20, FontWeight.Bold)
    @JvmField
    val buttonLabel: TextStyle = style(14, 20, FontWeight.Bold)
    @JvmField
    val buttonSecondary: TextStyle = style(14, 20, FontWeight.Bold)
    @JvmField
    val buttonTertiary: TextStyle = style(14, 20, FontWeight.Bold)
    @JvmField
    val buttonText: TextStyle = style(14, 20, FontWeight.Bold)
    @JvmField
    val caption: TextStyle = style(12, 16, FontWeight.Normal)
    @JvmField
    val caption1: TextStyle = style(12, 16, FontWeight.Normal)
    @JvmField
    val caption1Bold: TextStyle = style(12, 16, FontWeight.Bold)
    @JvmField
    val caption1Emphasis: TextStyle = style(12, 16, FontWeight.Bold)
    @JvmField
    val caption2: TextStyle = style(12, 16, FontWeight.Normal)
    @JvmField
    val caption2Bold: TextStyle = style(12, 16, FontWeight.Bold)
    @JvmField
    val cardBody: TextStyle = style(16, 24, FontWeight.Normal)
    @JvmField
    val cardTitle: TextStyle = style(16, 24, FontWeight.Bold)
    // Differs from dayLabelSelected only in weight (Medium, 500, against Bold, 700); both are
    // 12/16.
    @JvmField
    val dayLabel: TextStyle = style(12, 16, FontWeight.Medium)
    @JvmField
    val dayLabelSelected: TextStyle = style(12, 16, FontWeight.Bold)
    // demiBold maps to FontWeight.Bold (700), as semiBold does; no style here uses a 600 weight.
    @JvmField
    val demiBold: TextStyle = style(16, 24, FontWeight.Bold)
    @JvmField
    val description: TextStyle = style(14, 20, FontWeight.Normal)
    @JvmField
    val descriptionStyle: TextStyle = style(14, 20, FontWeight.Normal)
    @JvmField
    val emphasis: TextStyle = style(16, 24, FontWeight.Bold)
    @JvmField
    val h1: TextStyle = style(32, 40, FontWeight.Bold)
    @JvmField
    val h2: TextStyle = style(28, 36, FontWeight.Bold)
    // Equal to h2, which is already Bold.
    @JvmField
    val h2Bold: TextStyle = style(28, 36, FontWeight.Bold)
    @JvmField
    val h3: TextStyle = style(24, 32, FontWeight.Bold)
    @JvmField
    val h3Bold: TextStyle = style(24, 32, FontWeight.Bold)
    // h4, h5 and h6 are Normal weight; their bold forms are the separate Bold fields.
    @JvmField
    val h4: TextStyle = style(20, 28, FontWeight.Normal)
    @JvmField
    val h4Bold: TextStyle = style(20, 28, FontWeight.Bold)
    // Without @JvmField, Java reads h5 through getH5(), while the other styles are public fields.
    val h5: TextStyle = style(18, 26, FontWeight.Normal)
    @JvmField
    val h5Bold: TextStyle = style(18, 26, FontWeight.Bold)
    @JvmField
    val h6: TextStyle = style(16, 24, FontWeight.Normal)
    @JvmField
    val h6Bold: TextStyle = style(16, 24, FontWeight.Bold)
    // The only 14 sp style on 22 sp lines; the other 14 sp styles use 20.
    @JvmField
    val h7Bold: TextStyle = style(14, 22, FontWeight.Bold)
    @JvmField
    val heading: TextStyle = style(24, 32, FontWeight.Bold)
    @JvmField
    val heading1: TextStyle = style(32, 40, FontWeight.Bold)
    // heading3 is 20/28, the h4 size, not the 24/32 of h3.
    @JvmField
    val heading3: TextStyle = style(20, 28, FontWeight.Bold)
    @JvmField
    val headline: TextStyle = style(24, 32, FontWeight.Bold)
    @JvmField
    val itemSubtitle: TextStyle = style(16, 24, FontWeight.Normal)
    @JvmField
    val itemTitle: TextStyle = style(16, 24, FontWeight.Bold)
    @JvmField
    val label: TextStyle = style(14, 20, FontWeight.Medium)
    @JvmField
    val labelBold: TextStyle = style(14, 20, FontWeight.Bold)
    @JvmField
    val labelLarge: TextStyle = style(14, 20, FontWeight.Medium)
    @JvmField
    val labelMedium: TextStyle = style(14, 20, FontWeight.Medium)
    @JvmField
    val labelSmall: TextStyle = style(12, 16, FontWeight.Medium)
    @JvmField
    val legal: TextStyle = style(12, 16, FontWeight.Normal)
    // The link styles differ from body2 only by their underline.
    @JvmField
    val link: TextStyle = style(14, 20, FontWeight.Normal, decoration = TextDecoration.Underline)
    @JvmField
    val link2: TextStyle = style(14, 20, FontWeight.Normal, decoration = TextDecoration.Underline)
    @JvmField
    val linkStyle: TextStyle = style(14, 20, FontWeight.Normal, decoration = TextDecoration.Underline)
    @JvmField
    val optionSubtitle: TextStyle = style(16, 24, FontWeight.Normal)
    @JvmField
    val optionTitle: TextStyle = style(16, 24, FontWeight.Bold)
    @JvmField
    val overline: TextStyle = style(12, 16, FontWeight.Normal)
    @JvmField
    val p: TextStyle = style(16, 24, FontWeight.Normal)
    @JvmField
    val p1: TextStyle = style(16, 24, FontWeight.Normal)
    @JvmField
    val p3: TextStyle = style(12, 16, FontWeight.Normal)
    @JvmField
    val paragraph: TextStyle = style(16, 24, FontWeight.Normal)
    @JvmField
    val pillLabel: TextStyle = style(14, 20, FontWeight.Bold)
    @JvmField
    val quantity: TextStyle = style(14, 20, FontWeight.Bold)
    @JvmField
    val rowButtonText: TextStyle = style(14, 20, FontWeight.Bold)
    @JvmField
    val s3: TextStyle = style(12, 16, FontWeight.Bold)
    @JvmField
    val searchText: TextStyle = style(14, 20, FontWeight.Normal)
    @JvmField
    val sectionHeader: TextStyle = style(20, 28, FontWeight.Bold)
    @JvmField
    val sectionTitle: TextStyle = style(20, 28, FontWeight.Bold)
    @JvmField
    val semiBold: TextStyle = style(16, 24, FontWeight.Bold)
    @JvmField
    val smallAccentButtonText: TextStyle = style(12, 16, FontWeight.Bold)
    @JvmField
    val smallButtonText: TextStyle = style(12, 16, FontWeight.Bold)
    @JvmField
    val subheading: TextStyle = style(20, 28, FontWeight.Bold)
    @JvmField
    val subtitle: TextStyle = style(20, 28, FontWeight.Normal)
    @JvmField
    val subtitle1: TextStyle = style(20, 28, FontWeight.Normal)
    @JvmField
    val tab: TextStyle = style(14, 20, FontWeight.Bold)
    @JvmField
    val title: TextStyle = style(20, 28, FontWeight.Bold)
    @JvmField
    val title3: TextStyle = style(20, 28, FontWeight.Normal)
    @JvmField
    val titleBold: TextStyle = style(20, 28, FontWeight.Bold)
    // titleLarge is 24/32 Bold, larger than title (20/28), while titleSmall is 16/24 Normal.
    @JvmField
    val titleLarge: TextStyle = style(24, 32, FontWeight.Bold)
    @JvmField
    val titleSmall: TextStyle = style(16, 24, FontWeight.Normal)
    @JvmField
    val titleStyle: TextStyle = style(20, 28, FontWeight.Bold)
}
