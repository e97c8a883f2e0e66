package app.startup

import app.account.LocaleEnum
import app.account.LocaleProviderImpl
import app.netstate.AppFlow
import app.netstate.Insights
import com.selnonex.dairyqueen.common.domain.restaurants.Restaurant
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * The start chain's restaurant manager (StartupViewModel's restaurantManager, graph binding 263;
 * the shrinker merged it into app.util2.OrderPlacementHandler). The user's locale follows the
 * selected restaurant: its country and its state or province as the region, with the source
 * "restaurant". Without a restaurant (onboarding, no cart) the device's country is stored, with no
 * region and the source "unknown".
 */
class StoreLocaleManager(
    private val dispatcher: CoroutineDispatcher,
    private val localeProvider: LocaleProviderImpl,
) {
    suspend fun onRestaurantSelected(restaurant: Restaurant?) {
        withContext(dispatcher) {
            if (restaurant != null) {
                localeProvider.updateRestaurantLocale(restaurant.country, restaurant.stateProvince, LocaleEnum.Restaurant)
            } else {
                localeProvider.updateRestaurantLocale(Locale.getDefault().country, null, LocaleEnum.Unknown)
            }
            Insights.logMessage("SetCurrentStoreBasedUserLocale - Completed", AppFlow.Initialization)
        }
    }
}
