/*
 * Drives BillingItemsLoader end to end against an ordering server that StubServers starts once for
 * the whole class. A session comes from the account repository's requestPasswordReset, and a
 * pickup cart is created with that session's checkout token. The cart's id is stored under
 * "inProgressCartId" in AppPreferences before the loader runs. The loader's cards are then
 * compared with the billing accounts that the account repository fetches for the same session.
 * Finally an unknown id is written in place of the cart's id to check that the loader returns an
 * empty list.
 */
package app.checkout

import app.account.testUserRepository
import android.content.Context
import app.account.AccountRepository
import app.auth3.AuthRepository
import app.auth4.OrderClient
import app.cart.input.HandoffMethod2
import app.checkout3.BillingItemsLoader
import app.graphql.CreateCartMutation
import app.settings3.AppPreferences
import com.apollographql.apollo.api.Optional
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.StubServers

/**
 * Checkout's saved cards: BillingItemsLoader reads the billing methods of the in-progress cart from
 * the ordering API's stand-in over real HTTP and maps the signed-in guest's saved cards for the
 * payment sheet; a cart id the server does not know gives no cards.
 */
// The manifest's Application is not in the build yet (build-excludes.txt): the clients need none.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BillingItemsLoaderTest {

    companion object {
        private lateinit var servers: StubServers

        @BeforeClass
        @JvmStatic
        fun startServers() {
            // The MFA switch is set before StubServers.start, so it is already in place when the
            // ordering server comes up; stopServers clears it again.
            System.setProperty("stub.ordering.mfa", "off")
            servers = StubServers.start(listOf("ordering"))
            // The server's address is published under server.ordering.url for the whole class,
            // before any test touches the lazy clients below.
            System.setProperty("server.ordering.url", servers.url("ordering"))
        }

        @AfterClass
        @JvmStatic
        fun stopServers() {
            // The properties are cleared before the servers close, so a later test class in the
            // same JVM does not pick up this class's address.
            System.clearProperty("server.ordering.url")
            System.clearProperty("stub.ordering.mfa")
            servers.close()
        }
    }

    private val context: Context get() = RuntimeEnvironment.getApplication()
    /**
     * The client is lazy, so it is built on first use inside a test, after startServers has run;
     * the Apollo client and authApiService share this one HTTP client.
     */
    private val http by lazy { OrderClient.httpClient() }
    private val apollo by lazy { OrderClient.apolloClient(http) }
    private val preferences by lazy {
        // This preferences file is kept apart from "billing-items-account", so the loader's cart
        // id and the account repository's stored state never share a file.
        AppPreferences(context.getSharedPreferences("billing-items-test", Context.MODE_PRIVATE))
    }

    /**
     * A new loader is built for each fetch, over the same preferences, so the second fetch runs
     * after the cart id has been replaced.
     */
    private fun loader() = BillingItemsLoader(AuthRepository(apollo), preferences)

    @Test
    fun savedCardsOfTheCartsGuestAreLoaded() = runBlocking {
        val accounts = testUserRepository(OrderClient.authApiService(http), apollo,
            context.getSharedPreferences("billing-items-account", Context.MODE_PRIVATE))
        val session = accounts.requestPasswordReset("fan@example.com", "Password1!")
        val created = wc.b_2(apollo, CreateCartMutation(Optional.Present(session.checkoutAccessToken),
            HandoffMethod2.PICKUP, "1001")).a()
        // If cart creation returned no data, the !! makes the test fail here with a
        // NullPointerException.
        val cartId = created.c!!.createCart!!.cartFragment.id
        // commit() writes synchronously, so the id is stored before fetchItems runs.
        preferences.sharedPreferences.edit().putString("inProgressCartId", cartId).commit()

        val cards = loader().fetchItems()
        // The tokens are saved only after fetchItems has already returned, so they were not yet
        // stored when the cards above were loaded; fetchBillingAccounts below uses them.
        accounts.saveAuthTokens(session.loyaltyAuthenticationToken, session.checkoutAccessToken,
            session.loyaltyAccessToken, session.bffToken!!, session.refreshToken!!)
        val saved = accounts.fetchBillingAccounts()
        assertTrue(cards.isNotEmpty())
        // Lists are compared, not sets, so the loader must keep the server's order of account ids.
        assertEquals(saved.map { it.accountId }, cards.map { it.accountId })
        // The server's "yyyy-MM" expiration is shown as month/two-digit year.
        assertTrue(cards.all { Regex("\\d\\d/\\d\\d").matches(it.expirationText) })

        preferences.sharedPreferences.edit().putString("inProgressCartId", "no-such-cart").commit()
        // emptyList<Any>() equals any empty List whatever its element type, so this passes for an
        // empty list of cards.
        assertEquals(emptyList<Any>(), loader().fetchItems())
    }
}
