package app.compose2

import app.account.LocaleEnum
import app.account.LocaleProviderImpl
import app.netstate.AppFlow
import app.netstate.Insights
import app.util2.OrderPlacementHandler
import com.selnonex.dairyqueen.common.domain.restaurants.Restaurant
import java.util.Locale
import kotlinx.coroutines.CoroutineScope

/**
 * The restaurant manager's locale step (OrderPlacementHandler.onRestaurantSelected runs it on the
 * manager's dispatcher, kind 2): the user's locale follows the selected restaurant, its country and
 * its state or province as the region, with the source "restaurant". Without a restaurant
 * (onboarding, no cart) the device's country is stored, with no region and the source "unknown".
 */
class StoreLocaleCoroutine(
    private val handler: OrderPlacementHandler,
    private val restaurant: Restaurant?,
    continuation: Any?,
    kind: Int,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val localeProvider = handler.locale as LocaleProviderImpl
        if (restaurant != null) {
            localeProvider.updateRestaurantLocale(restaurant.country, restaurant.stateProvince, LocaleEnum.Restaurant)
        } else {
            localeProvider.updateRestaurantLocale(Locale.getDefault().country, null, LocaleEnum.Unknown)
        }
        Insights.logMessage("SetCurrentStoreBasedUserLocale - Completed", AppFlow.Initialization)
        return Unit
    }
}
