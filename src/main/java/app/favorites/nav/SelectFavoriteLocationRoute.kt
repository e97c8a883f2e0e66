/*
 * Declares the navigation destination for picking a favorite location, which can carry the current
 * favorite, and the type map navigation uses to encode that nullable RestaurantDisplayModel
 * argument.
 */
package app.favorites.nav

import app.navigation.SerializableNavType
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel
import kotlinx.serialization.Serializable
import kotlin.reflect.typeOf

@Serializable
data class SelectFavoriteLocationRoute(
    val favLocation: RestaurantDisplayModel? = null
) {
    companion object {
        @JvmField
        val typeSerializers = mapOf(typeOf<RestaurantDisplayModel?>() to SerializableNavType(true, 7))
    }
}
