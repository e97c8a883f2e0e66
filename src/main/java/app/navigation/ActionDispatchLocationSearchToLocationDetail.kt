package app.navigation

import android.os.Bundle
import com.selnonex.dairyqueen.common.domain.restaurants.Restaurant
import com.selnonex.dairyqueen.production.R

/**
 * Opens location detail for [restaurant] from the pickup/delivery location search (the map content shown inside
 * DispatchLocationSearchFragment). The graph has no action from that screen to the detail, so this goes to the
 * detail destination itself, with the arguments of the map's own action (keyCreateDineInCart always false).
 */
data class ActionDispatchLocationSearchToLocationDetail(val restaurant: Restaurant) : NavigationAction {
    override val actionId: Int
        get() = R.id.locationDetailFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putParcelable("keyDetailRestaurant", restaurant)
            putBoolean("keyCreateDineInCart", false)
        }
}
