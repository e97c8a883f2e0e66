/*
 * Describes a navigation destination carrying a Redeemable reward and a flag that defaults to
 * false unless the reward screen is opened from the cart.
 */
package features.rewards

import com.selnonex.dairyqueen.common.domain.loyalty.Redeemable
import kotlinx.serialization.Serializable
import navigation.CustomNavType
import kotlin.reflect.typeOf

@Serializable
data class RewardsDetailRoute(
    val reward: Redeemable,
    val fromCart: Boolean = false
) {
    /**
     * Pass typeMap wherever this route is registered, since Redeemable is not a built-in argument
     * type.
     */
    companion object {
        // Navigation type for the non-primitive reward argument
        val typeMap = mapOf(typeOf<Redeemable>() to CustomNavType(false, 9))
    }
}
