package redeem

import app.auth3.ApolloRepository
import app.graphql.CreateRedemption
import app.location3.NearbyRestaurantChecker
import com.selnonex.dairyqueen.common.domain.loyalty.Redeemable
import preferences.SharedPreferenceManager

/**
 * The deal-redeeming source the graph hands to the redeem-in-store screen's view model
 * (RedeemDealViewModel keeps it as `applyDeal`): the server's in-restaurant redemption of a deal.
 */
class RedeemDealSource(
    private val apolloRepository: ApolloRepository,
    private val sharedPreferenceManager: SharedPreferenceManager,
    private val userLocationService: NearbyRestaurantChecker,
) {

    /**
     * Redeems [deal] at the restaurant [locationId] for the signed-in fan (RedeemDealInRestaurant, sent with the
     * device position's accuracy in metres); the redemption carries the tracking code the counter takes. Throws
     * without a loyalty token or when the server refuses.
     */
    suspend fun redeem(deal: Redeemable, locationId: String): CreateRedemption {
        val accuracy = userLocationService.getLastLocation()?.accuracy?.toInt() ?: 0
        return apolloRepository.queryItemQuantity(
            sharedPreferenceManager.loyaltyAccessToken!!,
            deal.id,
            locationId,
            accuracy
        ).unwrapOrThrow()!!
    }
}
