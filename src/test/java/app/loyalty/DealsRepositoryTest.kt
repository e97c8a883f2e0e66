/*
 * Signs a fan in against the ordering server, opens a pickup cart and writes a per-user
 * redeemed-deal record into preferences. It then builds DealsRepository over
 * LoyaltyRewardsRepository and RedeemedDealsRepository, which share those preferences. The
 * available list must drop only this fan's redeemed reference, and lookup by reference must still
 * find it. Activating another deal must show up in the loyalty repository's applied redeemable.
 * The record is written before the repositories are built, and the cart exists before the deal is
 * applied.
 */
package app.loyalty

import app.account.testUserRepository
import android.content.Context
import android.os.Looper
import app.account.AccountRepository
import app.account.CartRepository
import app.account.EmptyStateHolder
import app.account.LoyaltyRewardsRepository
import app.auth3.ApolloRepository
import app.auth4.OrderClient
import app.cart3.DeliveryMode
import app.common2.CaseDispatcher
import app.deals.DealsCache
import app.deals.DealsRepository
import app.menu2.Menu
import app.settings3.AppPreferences
import app.storetime.AvailabilityStatus
import com.google.android.gms.maps.model.LatLng
import com.selnonex.dairyqueen.common.domain.restaurants.Restaurant
import com.selnonex.dairyqueen.common.domain.restaurants.StoreStatus
import deal.redeem.RedeemedDealsRepository
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import preferences.SharedPreferenceManager
import stubs.StubServers

/**
 * M31 deals list: the app's DealsRepository over LoyaltyRewardsRepository against the ordering API's
 * stand-in. The signed-in fan's deals load; a deal this fan redeemed in a restaurant (kept per user
 * under redeemedDealsByUser) leaves the list but is still found by its reference; a deal handed over
 * by reference is applied to the cart.
 */
// The manifest's Application is not in the build yet: the repositories need none.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DealsRepositoryTest {

    companion object {
        private lateinit var servers: StubServers

        @BeforeClass
        @JvmStatic
        fun startServers() {
            // Set before StubServers.start so it is already in place when the ordering server
            // starts; it is cleared only after the class finishes.
            System.setProperty("stub.ordering.mfa", "off")
            servers = StubServers.start(listOf("ordering"))
            System.setProperty("server.ordering.url", servers.url("ordering"))
        }

        @AfterClass
        @JvmStatic
        fun stopServers() {
            System.clearProperty("server.ordering.url")
            System.clearProperty("stub.ordering.mfa")
            servers.close()
        }
    }

    /**
     * Lazy, so the application is fetched inside the running test instead of at field
     * initialisation.
     */
    private val preferences by lazy {
        RuntimeEnvironment.getApplication().getSharedPreferences("deals-repository-test", Context.MODE_PRIVATE)
    }

    @Test
    fun redeemedDealsLeaveTheListAndAHandedOverDealIsApplied() = runBlocking {
        // One HTTP client is shared by the auth service and the GraphQL client the account
        // repository uses.
        val http = OrderClient.httpClient()
        val accounts = testUserRepository(OrderClient.authApiService(http), OrderClient.apolloClient(http), preferences)
        val session = accounts.requestPasswordReset("fan@example.com", "Password1!")
        // Stores the session's tokens. The !! calls throw if the session lacks a bff or refresh
        // token.
        accounts.saveAuthTokens(
            session.loyaltyAuthenticationToken,
            session.checkoutAccessToken,
            session.loyaltyAccessToken,
            session.bffToken!!,
            session.refreshToken!!,
        )
        accounts.refreshUser(true)
        // Idling the main looper lets any work refreshUser posted there finish, so userState holds
        // the user when its id is read; the !! below fails if no user was loaded.
        shadowOf(Looper.getMainLooper()).idle()
        val userId = accounts.userState.value!!.id
        val store = restaurant("1001")
        // Every restaurant lookup returns this store with an empty menu. The pickup cart at 1001
        // is what the deal applied at the end goes onto.
        CartRepository(OrderClient.apolloClient(), preferences, { _, _ -> store to Menu(emptyList()) })
            .createCart(store, Menu(emptyList()), DeliveryMode.PICKUP_INSIDE, null)

        // D2 was redeemed in a restaurant by this fan (another fan's entry does not count).
        preferences.edit().putString("redeemedDealsByUser", "{\"$userId\":\"ref-D2\",\"someone-else\":\"ref-D1\"}").commit()
        val loyalty = LoyaltyRewardsRepository(
            ApolloRepository(OrderClient.apolloClient()), SharedPreferenceManager(preferences), accounts, EmptyStateHolder(),
        )
        // The loyalty and redeemed-deals repositories both read the preferences file that holds
        // the record written above.
        val deals = DealsRepository(
            loyalty, accounts, RedeemedDealsRepository(accounts, AppPreferences(preferences)), DealsCache(CaseDispatcher(0)),
        )

        // The !! fails the test if the list comes back null.
        val available = deals.getAvailableDeals()!!.map { it.reference }
        // The list's text is the failure message, to show what came back.
        assertTrue(available.toString(), "ref-D1" in available && "ref-D3" in available)
        // ref-D2 is gone because the record maps it to this user's id; ref-D1 stays because its
        // entry belongs to another id.
        assertTrue(available.toString(), "ref-D2" !in available)
        // Lookup by reference still returns D2 even though the list hides it.
        assertEquals("D2", deals.getRedeemableById("ref-D2")?.id)

        // Activation returns the deal's id and also sets appliedRedeemable on the same loyalty
        // instance DealsRepository was given.
        assertEquals("D1", deals.verifyDealAndActivateOffer("ref-D1")?.id)
        assertEquals("D1", loyalty.appliedRedeemable.value?.id)
    }

    /**
     * An open pickup-only store with no drive-thru, delivery or dine-in, shared by the cart lookup
     * and createCart.
     */
    private fun restaurant(id: String) = Restaurant(
        restaurantId = id, locationId = "l1", storeNo = "101", name = "Main St", nickName = null,
        address1 = null, address2 = null, address3 = "1 Main St", address4 = null, city = "Austin",
        stateProvince = "TX", postalCode = "78701", country = "US", latLng = LatLng(30.27, -97.74),
        storeMenuType = 0, phone = null, utcOffset = -6f, conceptType = null, advanceOrderDays = 0,
        availabilityStatus = AvailabilityStatus.entries.first(), storeStatus = StoreStatus.Open,
        dispatchStatus = StoreStatus.Closed, dineInStatus = StoreStatus.Closed, availabilityMessage = null,
        googleStaticMapUrl = null, onlineOrderingFlag = true, canPickup = true, isAvailableFlag = true,
        elveTroFlag = false, driveThruFlag = false, breakfastFlag = false, cakesFlag = false,
        creditCardsFlag = true, giftCardsFlag = false, deliveryFlag = false, dispatchEnabled = false,
        dineInFlag = false, mtdFlag = false, temporarilyClosedFlag = false, supportsSplitPayments = null,
        supportsManualFire = null, supportsScheduledDelivery = null, distance = 1f, distanceType = "mi",
        oloCalendars = null, iDQCalendars = null, amenities = null, webLinks = null,
        supportedTimeModes = null, labels = null, specials = null,
    )
}
