/*
 * Draws a redeemed deal's header as one row, with a tiled dot pattern on a solid background
 * filling the area behind it, a 100 dp image box on the left, and the deal name with an optional
 * expiration line on the right. All content comes from the passed header state. The image is
 * loaded from its URL through Coil, or the bundled logo is shown when the URL is empty.
 */
package deals.redeemed

import android.content.Context

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageShader
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import app.compose3.AppSpacer
import app.theme.LocalAppColors
import app.theme.LocalAppTypography
import app.theme.RebrandDotBackgroundColor
import app.theme.RebrandDotColor
import app.theme.Spacing
import app.ui.image.toImageBitmap
import app.ui.modifier.padding

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.selnonex.dairyqueen.common.domain.loyalty.DisplayExpirationDate
import com.selnonex.dairyqueen.common.domain.loyalty.Redeemable
import com.selnonex.dairyqueen.production.R

// Header showing the redeemed deal's image, name and expiration
@Composable
internal fun DealsRedeemCodeHeader(
    modifier: DealsRedeemCodeDealHeaderState,
    context: Context = LocalContext.current
) {
  // An empty URL selects the static logo branch below instead of a network load.
  val dealImage = modifier.dealImageUrl

  // Dot pattern drawn behind the header
  val dotColor = RebrandDotColor
  val backgroundColor = RebrandDotBackgroundColor
  // The drawable is turned into an ImageBitmap because ImageShader needs a bitmap to tile.
  val dotBitmap = painterResource(id = R.drawable.ic_rebrand_dot).toImageBitmap()
  // Keyed on the bitmap, so the shader brush is rebuilt only when the bitmap changes; Repeated on
  // both axes tiles the dot image across the whole row.
  val dotBrush = remember(dotBitmap) { ShaderBrush(ImageShader(dotBitmap, TileMode.Repeated, TileMode.Repeated)) }
  // The draw lambda is remembered with the colors and brush as keys, so drawBehind gets the same
  // lambda across recompositions until one of them changes.
  val drawDots = remember<DrawScope.() -> Unit>(dotColor, backgroundColor, dotBrush) {
    {
      // The background is painted first so the tinted dots that follow stay visible on top of it.
      drawRect(color = backgroundColor)
      drawRect(brush = dotBrush, colorFilter = ColorFilter.tint(dotColor))
    }
  }
  // drawBehind comes before padding, so the dots also cover the padded edge; IntrinsicSize.Min
  // sizes the row to its children's minimum intrinsic height, which gives the fillMaxHeight
  // children a bounded height to fill.
  Row(
      modifier = Modifier
          .fillMaxWidth()
          .drawBehind(drawDots)
          .padding(Spacing.Standard)
          .height(IntrinsicSize.Min)
  ) {
    Box(
        modifier = Modifier
            .width(100.dp)
            .fillMaxHeight()
    ) {
      if (dealImage.isNotEmpty()){
        // The logo placeholder is shown while the remote image loads.
        AsyncImage(
            model = ImageRequest.Builder(context)
                .data(dealImage)
                .build(),
            contentDescription = null,
            placeholder = painterResource(id = R.drawable.img_logo_blue_bg),
            contentScale = ContentScale.Crop,
            modifier = Modifier
        )
      }else{
        Image(
            modifier = Modifier,
            painter = painterResource(id = R.drawable.img_logo_blue_bg),
            contentDescription = null,
            contentScale = ContentScale.Crop,
            alignment = Alignment.Center,
        )
      }
    }
    AppSpacer(width = Spacing.Standard)
    Column(
        modifier = Modifier.fillMaxHeight(),
        verticalArrangement = Arrangement.Center
    ) {
      Text(
          text = modifier.dealName,
          style = LocalAppTypography.current.demiBold
      )
      // When there is no expiration text, both the spacer and the text are left out, so the name
      // sits alone and is centered.
      if (modifier.dealExpiration.isNotEmpty()) {
        AppSpacer(height = Spacing.Standard)
        Text(
            text = modifier.dealExpiration,
            color = LocalAppColors.current.systemSuccess,
            style = LocalAppTypography.current.semiBold
        )
      }
    }
  }
}

private val defaultRedeemable = Redeemable(
    id = "",
    reference = "",
    description = "Free Mini Blizzard\u00AE Treat with Any Purchase",
    imageUrl = "",
    name = "",
    barcodeString = "",
    redeemCode = 0,
    type = Redeemable.RedeemableType.Deal(
        displayedExpirationDate = DisplayExpirationDate(
            expirationDayOfMonth = "22",
            expirationMonth = "9",
            expirationYear = "2024"
        ),
        specialDealType = null
    )
)
