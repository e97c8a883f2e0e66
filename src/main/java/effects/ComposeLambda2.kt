package effects

import androidx.compose.foundation.lazy.LazyListState
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import lists.DealsList
import kotlin.coroutines.Continuation

/**
 * The restaurant list's effect (LocationsListContent.LocationsList, kind 1): when a restaurant gets highlighted (a
 * map marker tapped), the list scrolls to its card. A highlighted restaurant that is not in the list, or none,
 * leaves the list where it is.
 */
class ComposeLambda2(
    private val highlighted: RestaurantDisplayModel?,
    private val locations: DealsList,
    private val scope: CoroutineScope,
    private val listState: LazyListState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(effectScope: CoroutineScope) {
        val index = locations.indexOf(highlighted)
        if (highlighted != null && index >= 0) {
            scope.launch { listState.animateScrollToItem(index) }
        }
    }
}
