/*
 * Routes a value into FindLocationMapViewModel in one of two ways, chosen by kind.
 */
package app.navigation

import com.selnonex.dairyqueen.common.domain.restaurants.SearchLocation
import com.selnonex.dairyqueen.features.findalocation.map.FindLocationMapViewModel
import kotlin.jvm.functions.Function1

class LocationCallback2(
    private val owner: FindLocationMapViewModel,
    private val kind: Int,
) : Function1<Any?, Unit> {

    /**
     * Kind 0 treats the value as a SearchLocation and updates the search location. Any other kind
     * treats it as a Boolean and starts a nearby search only when it is true. A null value or a
     * value of the wrong type throws at the cast.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> owner.updateSearchLocation(value as SearchLocation)
            else -> if (value as Boolean) owner.startNearbySearch()
        }
    }
}
