/*
 * Drives LoyaltyRewardsRepository with real tokens and a real cart. signInWithCart signs in,
 * stores the session's tokens through saveAuthTokens and creates a pickup cart. The cart lives in
 * one SharedPreferences file that every repository built by repository() also reads. State is read
 * from the repository's value holders after each suspend call, not from return values. Fresh
 * repositories over the same preferences check that an applied or removed reward is seen by
 * another instance.
 */
package app.data

import app.account.testUserRepository
import android.content.Context
import app.account.AccountRepository
import app.account.CartRepository
import app.account.EmptyStateHolder
import app.account.LoyaltyRewardsRepository
import app.auth3.ApolloRepository
import app.auth4.OrderClient
import app.cart3.DeliveryMode
import app.menu2.Menu
import app.storetime.AvailabilityStatus
import com.google.android.gms.maps.model.LatLng
import com.selnonex.dairyqueen.common.domain.restaurants.Restaurant
import com.selnonex.dairyqueen.common.domain.restaurants.StoreStatus
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import preferences.SharedPreferenceManager
import stubs.StubServers

/**
 * The loyalty rewards of a signed-in fan through LoyaltyRewardsRepository and ApolloRepository
 * against the ordering API's stand-in over real HTTP: the account with its rewards, deals and
 * points, a reward applied to the in-progress cart, read back by a second repository, the cart's
 * qualifying redeemables, and the reward removed again; a reward the points do not cover takes the
 * repository's error path with the server's message.
 */
// The manifest's Application is not in the build yet (build-excludes.txt): the clients need none.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LoyaltyRewardsRepositoryTest {

    /**
     * The server starts once per class, so all three tests share the same running instance.
     */
    companion object {
        private lateinit var servers: StubServers

        @BeforeClass
        @JvmStatic
        fun startServers() {
            // This is cleared again in stopServers, so sign-in skips the email-code challenge only
            // within this class.
            System.setProperty("stub.ordering.mfa", "off")
            servers = StubServers.start(listOf("ordering"))
            // The address only exists once the server is running, so it is published before any
            // client is built.
            System.setProperty("server.ordering.url", servers.url("ordering"))
        }

        @AfterClass
        @JvmStatic
        fun stopServers() {
            // The properties are cleared before close so no later class sees the address of a
            // stopped server.
            System.clearProperty("server.ordering.url")
            System.clearProperty("stub.ordering.mfa")
            servers.close()
        }

        /**
         * This is the restaurant id for the cart that signInWithCart creates.
         */
        const val RESTAURANT = "1001"
    }

    /**
     * withoutTokensNothingIsLoaded clears this file, and JUnit does not fix test order. So every
     * other test writes fresh tokens and a new cart before it uses the file.
     */
    private val preferences by lazy {
        RuntimeEnvironment.getApplication().getSharedPreferences("loyalty-rewards-test", Context.MODE_PRIVATE)
    }

    /**
     * One AccountRepository per test instance, passed into every LoyaltyRewardsRepository. The
     * rewards repositories therefore share the repository that saved the tokens.
     */
    private val accounts: AccountRepository by lazy {
        val http = OrderClient.httpClient()
        testUserRepository(OrderClient.authApiService(http), OrderClient.apolloClient(http), preferences)
    }

    /**
     * Each call builds a new ApolloRepository, SharedPreferenceManager and EmptyStateHolder. Only
     * the preferences file and accounts are shared, so a fresh instance's state comes from those
     * or from the server.
     */
    private fun repository() = LoyaltyRewardsRepository(
        ApolloRepository(OrderClient.apolloClient()),
        SharedPreferenceManager(preferences),
        accounts,
        EmptyStateHolder(),
    )

    /**
     * The tokens are saved before the cart is created. The !! on the bff and refresh tokens fails
     * here if sign-in returned none.
     */
    private suspend fun signInWithCart() {
        val session = accounts.requestPasswordReset("fan@example.com", "Password1!")
        accounts.saveAuthTokens(
            session.loyaltyAuthenticationToken,
            session.checkoutAccessToken,
            session.loyaltyAccessToken,
            session.bffToken!!,
            session.refreshToken!!,
        )
        // The lambda ignores its arguments and returns this restaurant with an empty Menu. The
        // CartRepository is not kept afterwards.
        val restaurant = restaurant(RESTAURANT)
        CartRepository(OrderClient.apolloClient(), preferences, { _, _ -> restaurant to Menu(emptyList()) })
            .createCart(restaurant, Menu(emptyList()), DeliveryMode.PICKUP_INSIDE, null)
    }

    @Test
    fun aRewardIsAppliedReadBackAndRemoved() = runBlocking {
        signInWithCart()
        val repository = repository()

        // This fills rewardsFlow, pointsBalance and loyaltyAccount, and the lines below read them
        // only after it returns.
        repository.refreshRewardsAndDeals()
        val rewards = repository.rewardsFlow.value!!
        // The ids are sorted before comparing, so the order the server lists rewards in does not
        // matter.
        assertEquals(listOf("R1", "R2", "R3"), rewards.map { it.id }.sorted())
        assertEquals(400, repository.pointsBalance.value)
        assertNotNull(repository.loyaltyAccount.value!!.membershipId)
        assertTrue(repository.getDeals()!!.isNotEmpty())

        // This records R1 in appliedRedeemable on this instance. The next block checks that a
        // fresh instance finds it too.
        repository.applyRedeemable("R1")
        assertEquals("R1", repository.appliedRedeemable.value?.id)

        // A second repository over the same preferences reads the applied reward from the cart.
        val second = repository()
        // A fresh instance fills appliedRedeemableFlow, which is the holder read here, not
        // appliedRedeemable.
        second.loadAppliedRedeemable()
        assertEquals("R1", second.appliedRedeemableFlow.value?.id)

        // R1's product (the dipped cone) is in the cart now, so the cart qualifies for R1.
        second.loadEligibleRedeemables()
        assertTrue(second.eligibleRedeemablesFlow.value.any { it.id == "R1" })

        // Removal clears appliedRedeemable on this instance. A third fresh instance then confirms
        // that nothing applied is found any more.
        second.removeAppliedRedeemable()
        assertNull(second.appliedRedeemable.value)
        val third = repository()
        third.loadAppliedRedeemable()
        assertNull(third.appliedRedeemableFlow.value)
    }

    @Test
    fun aRewardThePointsDoNotCoverIsRefused() = runBlocking {
        signInWithCart()
        val repository = repository()
        repository.refreshRewardsAndDeals()
        // A refusal surfaces as a thrown exception, not a returned outcome. Per the fail message,
        // R3 costs more than the 400-point balance.
        try {
            repository.applyRedeemable("R3")
            fail("a reward of 900 points was applied with 400 points")
        } catch (e: Exception) {
            // The message doubles as the assertion text, and orEmpty keeps a null message from
            // breaking contains.
            assertTrue(e.message, e.message.orEmpty().contains("InsufficientPoints"))
        }
        // After the refusal nothing may be recorded as applied on this instance.
        assertNull(repository.appliedRedeemable.value)
    }

    @Test
    fun withoutTokensNothingIsLoaded() = runBlocking {
        // commit writes synchronously, so the file is empty before the repository is built.
        preferences.edit().clear().commit()
        val repository = repository()
        // No exception is expected here. Without tokens, every holder checked below stays null.
        repository.refreshRewardsAndDeals()
        assertNull(repository.rewardsFlow.value)
        assertNull(repository.pointsBalance.value)
        assertNull(repository.loyaltyAccount.value)
    }

    /**
     * Only restaurantId varies. Pickup is allowed and delivery, dine-in and dispatch are off,
     * which fits the PICKUP_INSIDE cart.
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
