/*
 * Lays out an info sheet as one horizontally centered column: an optional pull tab image, a
 * headline, a body text and a primary button, separated by fixed spacers. Both texts are centered
 * and take their styles from LocalAppTypography.
 */
package app.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import com.selnonex.dairyqueen.production.R
import spacing.SizedSpacer
import theme.LocalAppTypography
import theme.Spacing
import widgets.PrimaryButton

/**
 * Content for the info sheet: an optional pull tab, a centered header and body, and a button.
 */
@Composable
fun InfoSheetContent(
    header:          String,
    body:            String,
    buttonText:      String,
    onButtonClicked: () -> Unit,
    showPullTab:     Boolean  = false,
) {
    // The column is full width, with Large padding on both sides and at the bottom and no padding
    // on top.
    Column(
        modifier            = c_2.o(
            Modifier
                .fillMaxWidth()
                .spacingPadding(horizontal = Spacing.Large)
                .spacingPadding(bottom = Spacing.Large),
        ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The tab is shown only when requested, but the Large spacer below is added either way.
        if (showPullTab) {
            Image(
                painter            = painterResource(R.drawable.ic_pull_tab),
                contentDescription = null,
                modifier           = Modifier
                    .fillMaxWidth()
                    .spacingPadding(top = Spacing.XSmall),
            )
        }

        SizedSpacer(Spacing.Large)

        Text(
            text      = header,
            textAlign = TextAlign.Center,
            style     = LocalAppTypography.current.headline,
        )

        // This Small gap keeps the header and body grouped, while Large gaps set them off from the
        // top and from the button.
        SizedSpacer(Spacing.Small)

        Text(
            text      = body,
            textAlign = TextAlign.Center,
            style     = LocalAppTypography.current.body,
        )

        SizedSpacer(Spacing.Large)

        // The click goes straight to the caller's handler.
        PrimaryButton(buttonText, onButtonClicked)
    }
}
