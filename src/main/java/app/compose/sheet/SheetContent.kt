/*
 * Draws a sheet's texts in a full-width column padded 24 dp at the sides and 16 dp top and bottom,
 * with colours and type styles read from the theme's composition locals.
 */
package app.compose.sheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose3.SheetContentType
import theme.LocalAppColors
import theme.LocalAppTypography

/** The texts of a bottom sheet, top to bottom; a null text is left out. */
@Composable
fun SheetContent(contentType: SheetContentType?, title: String?, subtitle: String?, body: String?, footer: String?) {
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current
    // Only ERROR turns the title to the error colour; a null or any other type keeps the neutral
    // primary colour.
    val titleColor = if (contentType == SheetContentType.ERROR) colors.textIconError else colors.textIconNeutralPrimary
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 16.dp)) {
        if (title != null) Text(text = title, style = typography.title, color = titleColor)
        if (subtitle != null) Text(text = subtitle, style = typography.bodyBold, color = colors.textIconNeutralPrimary)
        // Body and footer share the secondary colour and differ only in type style.
        if (body != null) Text(text = body, style = typography.body, color = colors.textIconNeutralSecondaryBase)
        if (footer != null) Text(text = footer, style = typography.caption, color = colors.textIconNeutralSecondaryBase)
    }
}
