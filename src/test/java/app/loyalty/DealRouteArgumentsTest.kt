package app.loyalty

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavType
import androidx.navigation.toRoute
import kotlin.reflect.KType
import app.deals.DealsDetailRoute
import app.receipt.ManualEntryRoute
import app.scanreceipt.CameraScanRoute
import com.selnonex.dairyqueen.common.domain.loyalty.Redeemable
import deal.redeem.DealsRedeemCodeInfoRoute
import features.rewards.RewardsDetailRoute
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * M32 and M34: the typed routes to a deal's detail, its redeemed code and a reward's detail carry
 * the whole redeemable through the app's navigation argument types, and the receipt scan routes
 * carry their title, as the screens' view models read them back from their saved state.
 */
// The manifest's Application is not in the build yet: the routes need none.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DealRouteArgumentsTest {

    private val deal = Redeemable(
        "ref-7", "deal-7", "Two for one", "https://img.example/two.png", "RC-7777", "Buy one, get one", 7777,
        Redeemable.RedeemableType.Deal(null, null),
    )

    private val reward = Redeemable(
        "ref-9", "reward-9", "Free cone", "https://img.example/cone.png", "RC-9999", null, 9999,
        inStoreOnly = true, isOnlineOnly = false, type = Redeemable.RedeemableType.Reward(500, true),
        customDealTag = null, customOccasionType = null,
    )

    /**
     * What navigation stores in the destination's saved state: [typed] through the route's own nav
     * type, [plain] as they are (navigation's built-in types).
     */
    private fun savedState(
        typeMap: Map<KType, NavType<*>>,
        typed: Pair<String, Any?>,
        vararg plain: Pair<String, Any?>,
    ): SavedStateHandle {
        val bundle = Bundle()
        @Suppress("UNCHECKED_CAST")
        (typeMap.values.single() as NavType<Any?>).put(bundle, typed.first, typed.second)
        @Suppress("DEPRECATION")
        val stored = bundle.keySet().associateWith { bundle.get(it) }
        return SavedStateHandle(stored + plain)
    }

    @Test
    fun dealDetailAndRedeemedCodeRoutesCarryTheDeal() {
        val navType = DealsDetailRoute.typeMap.values.single()
        assertEquals(deal, navType.parseValue(navType.serializeAsValue(deal)))

        val detail = savedState(DealsDetailRoute.typeMap, "deal" to deal).toRoute<DealsDetailRoute>(DealsDetailRoute.typeMap)
        assertEquals(deal, detail.deal)

        val redeemed = savedState(DealsRedeemCodeInfoRoute.serializersByType, "deal" to deal, "locationId" to "store-12")
            .toRoute<DealsRedeemCodeInfoRoute>(DealsRedeemCodeInfoRoute.serializersByType)
        assertEquals(DealsRedeemCodeInfoRoute(deal, "store-12"), redeemed)
    }

    @Test
    fun rewardDetailRouteCarriesTheRewardAndWhereItOpenedFrom() {
        val route = savedState(RewardsDetailRoute.typeMap, "reward" to reward, "fromCart" to true)
            .toRoute<RewardsDetailRoute>(RewardsDetailRoute.typeMap)
        assertEquals(RewardsDetailRoute(reward, fromCart = true), route)
        assertEquals(500, route.reward.pointsRequired)
    }

    @Test
    fun receiptScanRoutesCarryTheirTitle() {
        val camera = savedState(CameraScanRoute.typeMap, "title" to "Scan your receipt")
            .toRoute<CameraScanRoute>(CameraScanRoute.typeMap)
        assertEquals("Scan your receipt", camera.title)

        val manual = savedState(ManualEntryRoute.typeMap, "title" to "Enter the code")
            .toRoute<ManualEntryRoute>(ManualEntryRoute.typeMap)
        assertEquals("Enter the code", manual.title)
        assertEquals(ManualEntryRoute.typeMap, ManualEntryRoute.serializerTypes)
    }
}
