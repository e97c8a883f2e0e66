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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.onboarding.location.ToolbarWithClose
import coil.compose.AsyncImage
import com.selnonex.dairyqueen.production.R
import deals.redeemed.DealsRedeemCodeInfoHeaderState
import theme.SpacingLocal

/*
 * The pieces the redeem-in-restaurant info screen (DealRedeemUi.kt) draws with, written from its calls: the title bar,
 * the deal's card (image, name and expiry over a divider) and a numbered step.
 */

/** The screen's title bar: the title and Close ([DealsRedeemCodeInfoHeaderState.goBack]). */
@Composable
fun TopAppBar(state: DealsRedeemCodeInfoHeaderState) = ToolbarWithClose(state)

/** The deal's card: its details row over the divider, padded at the sides. */
@Composable
fun DealContainer(content: @Composable ColumnScope.() -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp), content = content)
}

/** The deal's image beside its name and expiry. */
@Composable
fun DealDetails(content: @Composable RowScope.() -> Unit) {
    Row(modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp), verticalAlignment = Alignment.CenterVertically,
        content = content)
}

/** The deal's image; the logo while it loads, and in its place when the deal has none. */
@Composable
fun DealImage(imageUrl: String) {
    val modifier = Modifier.size(100.dp, 64.dp)
    if (imageUrl.isNotEmpty()) {
        AsyncImage(model = imageUrl, contentDescription = null, modifier = modifier,
            placeholder = painterResource(R.drawable.img_logo_blue_bg), contentScale = ContentScale.Crop)
    } else {
        Image(painterResource(R.drawable.img_logo_blue_bg), contentDescription = null, modifier = modifier,
            contentScale = ContentScale.Crop)
    }
}

/** A divider [size] thick across the card. */
@Composable
fun PaddedHorizontalDivider(color: Color, size: Dp) {
    HorizontalDivider(thickness = size, color = color)
}

/** A numbered step: its number icon ([iconId], described by [iconDescription]) beside [noticeText]. */
@Composable
fun DealRedeemNotice(noticeText: AnnotatedString, iconId: Int, iconDescription: String) {
    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.Top) {
        Image(painterResource(iconId), contentDescription = iconDescription, modifier = Modifier.size(24.dp))
        Text(text = noticeText, modifier = Modifier.padding(start = 12.dp), style = SpacingLocal.current.p)
    }
}
