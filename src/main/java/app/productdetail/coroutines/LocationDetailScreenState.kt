/*
 * Bundles the component states that the restaurant detail screen draws, two of them optional, into
 * one value with hand-written equality. hashCode and toString also fold in a fixed constant that
 * no field holds.
 */
package app.productdetail.coroutines

import app.compose3.AppBarAction
import app.compose.lambdas.RestaurantAmenitiesComponentState
import app.compose.lambdas.RestaurantContactComponentState
import app.compose.lambdas.RestaurantInfoComponentState
import app.compose.lambdas.RestaurantWeblinkComponentState
import kotlinx.collections.immutable.ImmutableList

class LocationDetailScreenState(
    val appBarAction: AppBarAction,
    val restaurantInfoComponentState: RestaurantInfoComponentState,
    val restaurantContactComponentState: RestaurantContactComponentState,
    val restaurantHoursComponentState: ImmutableList<*>,
    val restaurantPartnerComponentState: RestaurantWeblinkComponentState?,
    val restaurantAmenitiesComponentState: RestaurantAmenitiesComponentState,
    val restaurantSocialLinksComponentState: RestaurantWeblinkComponentState?,
) {
    /**
     * Prints a fixed number under acmeAppBarTitleRes even though the class has no such field, so
     * that part of the text is the same for every instance.
     */
    override fun toString(): String {
        return "LocationDetailScreenState(" +
            "acmeAppBarAction=" + appBarAction +
            ", acmeAppBarTitleRes=2132083475, " +
            "restaurantInfoComponentState=" + restaurantInfoComponentState + ", " +
            "restaurantContactComponentState=" + restaurantContactComponentState + ", " +
            "restaurantHoursComponentState=" + restaurantHoursComponentState + ", " +
            "restaurantPartnerComponentState=" + restaurantPartnerComponentState + ", " +
            "restaurantAmenitiesComponentState=" + restaurantAmenitiesComponentState + ", " +
            "restaurantSocialLinksComponentState=" + restaurantSocialLinksComponentState + ")"
    }

    /**
     * Uses the 31-multiplier chain in declaration order, with the fixed constant 2132083475 added
     * after the app bar hash; Int overflow wraps silently. Each null optional adds 0, so with
     * partner null, w = v × 31.
     */
    override fun hashCode(): Int {
        val base = appBarAction.hashCode()
        val r0 = base * 31 + 2132083475
        val infoHash = restaurantInfoComponentState.hashCode()
        val s = r0 * 31 + infoHash
        val contactHash = restaurantContactComponentState.hashCode()
        val t = s * 31 + contactHash
        // ImmutableList hashes by its elements in order, so two hours lists with equal groups in
        // the same order hash alike.
        val hoursHash = restaurantHoursComponentState
        val u = hoursHash.hashCode()
        val v = t * 31 + u
        val partnerHashOrZero = restaurantPartnerComponentState?.hashCode() ?: 0
        val w = v * 31 + partnerHashOrZero
        val amenitiesHash = restaurantAmenitiesComponentState.hashCode()
        val x = w * 31 + amenitiesHash
        val socialLinksHashOrZero = restaurantSocialLinksComponentState?.hashCode() ?: 0
        return x * 31 + socialLinksHashOrZero
    }

    /**
     * Checks the same seven fields that hashCode reads, so equal states hash alike; the constant
     * needs no check because it never varies. The nullable fields use !=, which treats two nulls
     * as equal and null versus non-null as different.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocationDetailScreenState) return false

        if (!appBarAction.equals(other.appBarAction)) return false

        if (!restaurantInfoComponentState.equals(other.restaurantInfoComponentState)) return false

        if (!restaurantContactComponentState.equals(other.restaurantContactComponentState)) return false

        if (restaurantHoursComponentState != other.restaurantHoursComponentState) return false

        if (restaurantPartnerComponentState != other.restaurantPartnerComponentState) return false

        if (!restaurantAmenitiesComponentState.equals(other.restaurantAmenitiesComponentState)) return false

        if (restaurantSocialLinksComponentState != other.restaurantSocialLinksComponentState) return false

        return true
    }


}
