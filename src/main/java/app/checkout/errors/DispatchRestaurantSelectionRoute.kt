/*
 * Defines a serializable navigation route that carries a restaurant list, a dispatch address and
 * an optional recent address. Its typeMap pairs each argument type with the RouteNavType used to
 * pass it.
 */
package app.checkout.errors

import app.navtype.RouteNavType
import com.selnonex.dairyqueen.common.domain.dispatch.DispatchAddressModel
import com.selnonex.dairyqueen.common.domain.dispatch.UserDispatchAddressModel
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel
import kotlin.reflect.typeOf
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName fixes the serialized name, so it does not follow this class's own package.
 */
@Serializable
@SerialName("com.selnonex.dairyqueen.features.dispatch.selectrestaurant.DispatchRestaurantSelectionRoute")
data class DispatchRestaurantSelectionRoute(
    val restaurants: List<RestaurantDisplayModel>,
    val dispatchAddress: DispatchAddressModel,
    val recentAddress: UserDispatchAddressModel? = null
) {
    companion object {
        // Navigation argument types of this route
        val typeMap = mapOf(
            typeOf<List<RestaurantDisplayModel>>() to RouteNavType(false, 11),
            typeOf<DispatchAddressModel>() to RouteNavType(false, 12),
            typeOf<UserDispatchAddressModel?>() to RouteNavType(true, 10)
        )
    }
}
