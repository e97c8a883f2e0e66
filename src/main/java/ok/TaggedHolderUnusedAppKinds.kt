package ok

import com.selnonex.dairyqueen.common.domain.restaurants.Restaurant
import com.selnonex.dairyqueen.common.domain.restaurants.RestaurantDisplayMapper
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel
import java.util.ArrayList
import regions.RestaurantRegion
import app.ui.deals.o7_2

/*
 * Cut verbatim from TaggedHolder.kt (hmerged): kind 21's restaurant grouping (the graph builds
 * TaggedHolder(displayMapper, 21) for NearbyLocationsViewModel, which never calls it). App code that nothing calls;
 * it needs fq.j_2, o7_2 and regions.RestaurantRegion, defined nowhere. Stays out of the build (pending-new.txt).
 */
class TaggedHolder(value: Any?, kind: Int) {
    @JvmField
    val kind: Int = kind

    @JvmField
    var value: Any? = value

    /**
     * Models with a null or empty id are dropped. Texas, Quebec and NonITP go to the second list
     * and every other region to the first. Input order is kept within each list.
     */
    fun groupRestaurants(restaurantResults: List<Restaurant>): fq.j_2 {
        val models = restaurantResults.map { restaurant -> (value as RestaurantDisplayMapper).map(restaurant) }
        val withId = models.filter { model -> !model.id.isNullOrEmpty() }
        val regular = ArrayList<RestaurantDisplayModel>()
        val restricted = ArrayList<RestaurantDisplayModel>()
        for (model in withId) {
            val region = model.region
            if (region != RestaurantRegion.Texas && region != RestaurantRegion.Quebec && region != RestaurantRegion.NonITP) {
                regular.add(model)
                continue
            }
            restricted.add(model)
        }
        return fq.j_2(o7_2.b(regular), o7_2.b(restricted))
    }
}
