/*
 * Draws a restaurant's amenities section in Compose. AmenitiesSection shows an uppercase header,
 * then one AmenityItem row for each entry of a RestaurantAmenitiesComponentState. Each row loads
 * its icon asynchronously from iconImg and tints it from the theme. The object also holds a fixed
 * two-entry amenity list, exposed as a persistent list, and a separate tinted credit-card drawable
 * icon.
 */
package app.compose.lambdas

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.selnonex.dairyqueen.common.domain.restaurants.AmenityType

import kotlinx.collections.immutable.toPersistentList

import theme.LocalColors
import theme.LocalTypography
import theme.Space1
import theme.Space2
import theme.Space3
import theme.Space4
import theme.padding

import ui.components.HorizontalSpacer

object RestaurantAmenitiesContent {
    /**
     * Both entries share the same title, filter type and iconImg string; only displayName and
     * displayOrder differ.
     */
    private val amenityStates = listOf(
        AmenityState(
            "Credit Cards",
            "Credit Cards Accepted",
            0,
            true,
            AmenityType.CREDIT_CARD_FLAG,
            "path"
        ),
        AmenityState(
            "Credit Cards",
            "Drive-Thru",
            1,
            true,
            AmenityType.CREDIT_CARD_FLAG,
            "path"
        )
    )
    /**
     * Converted to a persistent list so it fits the ImmutableList field of
     * RestaurantAmenitiesComponentState.
     */
    val restaurantAmenities = amenityStates.toPersistentList()

    @Composable
    fun AmenityItem(displayName: String, iconImg: String) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            HorizontalSpacer(Space1)
            val context = LocalContext.current
            // iconImg is passed to Coil unchanged as the request data, so it must be a source Coil
            // can resolve. The request is rebuilt on every recomposition.
            val request = ImageRequest.Builder(context).data(iconImg).build()
            // With a null contentDescription, accessibility services skip the icon, and the label
            // text beside it carries the meaning.
            AsyncImage(
                model = request,
                contentDescription = null,
                modifier = Modifier.size(48.dp),
                colorFilter = ColorFilter.tint(LocalColors.current.textIconPrimary)
            )
            HorizontalSpacer(Space3)
            Text(
                text = displayName,
                style = LocalTypography.current.body2,
            )
        }
    }

    @Composable
    fun CreditCardsIcon() {
        val icon = com.selnonex.dairyqueen.production.R.drawable.ic_cards
        Image(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.padding(Space2),
            colorFilter = ColorFilter.tint(LocalColors.current.textIconBrandPrimary)
        )
    }

    @Composable
    fun AmenitiesSection(state: RestaurantAmenitiesComponentState) {
        Column {
            // Kotlin's uppercase() without arguments is locale-invariant, so the header reads the
            // same on every device language.
            Text(
                text = state.restaurantAmenitiesHeader.uppercase(),
                modifier = Modifier.padding(start = Space4, top = Space2, end = Space4),
                style = LocalTypography.current.caption1Bold
            )
            // Rows appear in list order. displayOrder and showInFilters are not read here.
            state.restaurantAmenities.forEach {
                AmenityItem(displayName = it.displayName, iconImg = it.iconImg)
            }
        }
    }
}
