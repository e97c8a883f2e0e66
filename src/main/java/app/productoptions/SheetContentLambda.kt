/*
 * Returns a composable lambda with a ColumnScope receiver, so the caller decides where the sheet
 * content is placed. The lambda captures the given state and lays out its header, legal copy and
 * link title top to bottom in a horizontally centered column. Colors and typography are read from
 * the composition locals whenever the lambda composes, not when this function is called.
 */
package app.productoptions

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.compose.modifier.spacePadding
import app.compose3.PaddedSpacer
import theme.LocalColors
import theme.LocalTypography
import theme.Space1
import theme.Space2

/** Content of the allergens bottom sheet: header, legal copy and a link to the nutrition page. */
fun SheetContentLambda(
    state: AllergensBottomSheetState,
): @Composable ColumnScope.() -> Unit = {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // The h1 header is centered two ways: textAlign centers wrapped lines, while the column's
        // alignment centers the Text box itself.
        Text(
            text = state.allergenModalHeader,
            modifier = Modifier.spacePadding(Space1),
            color = LocalColors.current.textColor,
            textAlign = TextAlign.Center,
            style = LocalTypography.current.h1,
        )
        // A Space1 gap separates the header from the legal copy.
        PaddedSpacer(Space1)
        Text(
            text = state.allergenDisclosureModalLegalCopy,
            modifier = Modifier.spacePadding(Space1),
            color = LocalColors.current.textColor,
            textAlign = TextAlign.Center,
            style = LocalTypography.current.body1,
        )
        PaddedSpacer(Space2)
        // Only this row responds to taps, and a tap calls the state's onClickAllergensLink
        // directly.
        TextButton(onClick = state.onClickAllergensLink) {
            // The link text uses linkTextColor and caption1 instead of the textColor used by the
            // two texts above.
            Text(
                text = state.allergenNutritionPageLinkTitle,
                modifier = Modifier.spacePadding(Space1),
                color = LocalColors.current.linkTextColor,
                textAlign = TextAlign.Center,
                style = LocalTypography.current.caption1,
            )
        }
        // A trailing Space2 spacer leaves room below the link before the column ends.
        PaddedSpacer(Space2)
    }
}
