/*
 * Describes a serializable destination that carries a deal and a location id, with a type-keyed
 * map that supplies the nav type for the deal argument. The fixed serial name, not this Kotlin
 * package, is the name the serialized route uses.
 */
package deal.redeem

import app.navigation.SerializedNavType
import com.selnonex.dairyqueen.common.domain.loyalty.Redeemable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlin.reflect.KType
import kotlin.reflect.typeOf

@Serializable
@SerialName("com.selnonex.dairyqueen.features.deals.redeemed.DealsRedeemCodeInfoRoute")
data class DealsRedeemCodeInfoRoute(
    // Redeemable is @Serializable: its generated serializer carries the deal.
    val deal: Redeemable,
    val locationId: String,
) {
    companion object {
        /**
         * Only Redeemable has an entry, because locationId is a plain String.
         */
        val serializersByType: Map<KType, SerializedNavType> =
            mapOf(
                typeOf<Redeemable>() to SerializedNavType(false)
            )
    }
}
