/*
 * Renders the locations list as a Compose function. It remembers a scroll state and a
 * coroutine-driven effect built from the selected display model and the list. It then hands a
 * remembered body carrying the three click callbacks to RoundedTextField, together with the shared
 * spacing. A separate mixHash scrambles an Int.
 */
package app.ui2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.ui.deals.RoundedTextField
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel
import effects.ComposeLambda2
import kotlinx.coroutines.CoroutineScope
import listbody.LocationsListBody
import lists.DealsList
import theme.SpaceTokens

object LocationsListContent {
    @Composable
    fun LocationsList(
        locations: DealsList,
        storeIdsPerState: RestaurantDisplayModel?,
        isTrackingLocation: (RestaurantDisplayModel) -> Unit,
        onViewLocationDetails: (RestaurantDisplayModel) -> Unit,
        onClickDetails: (RestaurantDisplayModel) -> Unit,
        modifier: Modifier = Modifier,
    ) {
        val coroutineScope: CoroutineScope = rememberCoroutineScope()
        val lazyListState = rememberLazyListState()
        val composeLambda = remember(storeIdsPerState, locations, coroutineScope, lazyListState) {
            ComposeLambda2(storeIdsPerState, locations, coroutineScope, lazyListState, null, 1)
        }
        // LaunchedEffect takes storeIdsPerState as its only key and the lambda as its block, so
        // the effect restarts only when storeIdsPerState changes, not when a new lambda is
        // remembered.
        LaunchedEffect(storeIdsPerState, composeLambda as suspend CoroutineScope.() -> Unit)

        // One token sets both the outer padding and the gap between items.
        val space = SpaceTokens.standard
        val paddingValues = PaddingValues(space)
        val verticalArrangement = ModifierExt.spacing(space)
        val listModifier = modifier.testTag("findLocationsList")

        // Remembering with all five inputs hands RoundedTextField the same body instance across
        // recompositions until one of them changes.
        val listContent = remember(locations, storeIdsPerState, isTrackingLocation, onViewLocationDetails, onClickDetails) {
            LocationsListBody(locations, storeIdsPerState, isTrackingLocation, onViewLocationDetails, onClickDetails)
        }
        RoundedTextField(
            listModifier,
            lazyListState,
            paddingValues,
            verticalArrangement,
            content = listContent
        )
    }

    /**
     * Multiplies, rotates left by 15 and multiplies again in wrapping 32-bit arithmetic; the
     * toInt() calls change nothing. Example: 0 maps to 0.
     */
    fun mixHash(value: Int): Int =
        (Integer.rotateLeft((value * -862048943).toInt(), 15) * 461845907).toInt()
}
