/*
 * Supplies the layout pieces the redeem-info screen is built from: a toolbar that delegates to
 * ToolbarWithClose, padded column and row containers, the deal image, a divider and numbered
 * notice rows. Each is a thin wrapper that fixes padding and sizes, so the screen's own calls stay
 * short.
 */
package app.ui.deals

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.onboarding.location.ToolbarWithClose
import coil.compose.AsyncImage
import com.selnonex.dairyqueen.production.R
import deals.redeemed.DealsRedeemCodeInfoHeaderState

/* The pieces DealRedeemUi.kt (the redeem-in-restaurant info screen) draws with, written from its calls. */

@Composable
fun TopAppBar(state: DealsRedeemCodeInfoHeaderState) = ToolbarWithClose(state)

/**
 * The column spans the full width with 16.dp at each side, and content runs in ColumnScope so
 * children can use weight and alignment.
 */
@Composable
fun DealContainer(content: @Composable ColumnScope.() -> Unit) =
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp), content = content)

/**
 * Only the bottom gets 16.dp, which separates the details row from what follows it.
 */
@Composable
fun DealDetails(content: @Composable RowScope.() -> Unit) =
    Row(Modifier.fillMaxWidth().padding(bottom = 16.dp), content = content)

/** The deal's image; the logo while it loads and when there is none. */
@Composable
fun DealImage(imageUrl: String) = painterResource(R.drawable.img_logo_blue_bg).let { logo ->
    AsyncImage(imageUrl, null, Modifier.size(100.dp, 64.dp), placeholder = logo, error = logo)
}

/**
 * size is the line's thickness, not its length; the divider takes the width its parent allows.
 */
@Composable
fun PaddedHorizontalDivider(color: Color, size: Dp) = HorizontalDivider(thickness = size, color = color)

/** A numbered step: its number's icon beside the text. */
@Composable
fun DealRedeemNotice(noticeText: AnnotatedString, iconId: Int, iconDescription: String) =
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        // The icon is fixed at 24.dp, and iconDescription is its accessibility label.
        Image(painterResource(iconId), iconDescription, Modifier.size(24.dp))
        // The 12.dp start padding keeps the text clear of the number icon.
        Text(noticeText, Modifier.padding(start = 12.dp))
    }
