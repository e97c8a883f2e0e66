/*
 * Defines a serializable navigation route that carries a nullable fulfillment selection and an
 * optional map search type. Its serial name is a fixed string rather than this class's own package
 * path.
 */
package app.navigation

import com.selnonex.dairyqueen.features.findalocation.map.FindLocationMapSearchType
import kotlin.reflect.typeOf
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.selnonex.dairyqueen.features.findalocation.SelectRestaurantRoute")
internal data class SelectRestaurantRoute(
    val selectionMode: FulfillmentType?,
    val searchType: FindLocationMapSearchType? = null,
) {
    /**
     * Both argument types are nullable and each is marked true, so either value may be absent when
     * navigating.
     */
    companion object {
        // Argument types used when this route is navigated to.
        val typeMap = mapOf(
            typeOf<FulfillmentType?>() to RouteArgumentType(true, 0),
            typeOf<FindLocationMapSearchType?>() to RouteArgumentType(true, 1),
        )
    }
}
