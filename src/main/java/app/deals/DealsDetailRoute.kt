package app.deals

import app.navigation.SerializableNavType
import com.selnonex.dairyqueen.common.domain.loyalty.Redeemable
import kotlinx.serialization.Serializable
import kotlin.reflect.typeOf

@Serializable
data class DealsDetailRoute(
    // Redeemable is @Serializable: its generated serializer carries the deal.
    val deal: Redeemable,
) {
    /**
     * Must be passed when the route is registered so the Redeemable argument can be encoded.
     */
    companion object {
        // Navigation argument types for this route
        val typeMap = mapOf(typeOf<Redeemable>() to SerializableNavType(false, 5))
    }
}
