package app.graphql

import app.auth4.OrderClient
import app.cart.input.UserInfoInput
import com.apollographql.apollo.api.Optional
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.StubServers

/**
 * Sign-up's SignUpWithEmail (M15) against the ordering API's stand-in over real HTTP, through the
 * app's operation class, its response adapters and AuthenticationInformationFragment /
 * SignUpCustomerFragment on OrderClient's Apollo client: a new address gets tokens and its profile;
 * signing up the same address again takes the error path.
 */
// The manifest's Application is not in the build yet (build-excludes.txt): the clients need none.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SignUpOperationTest {

    companion object {
        private lateinit var servers: StubServers

        @BeforeClass
        @JvmStatic
        fun startServers() {
            servers = StubServers.start(listOf("ordering"))
            System.setProperty("server.ordering.url", servers.url("ordering"))
        }

        @AfterClass
        @JvmStatic
        fun stopServers() {
            System.clearProperty("server.ordering.url")
            servers.close()
        }
    }

    private val client by lazy { OrderClient.apolloClient() }

    private fun input(email: String) = UserInfoInput(
        country = Optional.Present("US"),
        firstName = Optional.Present("Pat"),
        lastName = Optional.Present("Lee"),
        marketingPnSubscription = Optional.Present(false),
        termsConditions = Optional.Present(true),
        birthday = Optional.Absent,
        subscribeToMarketingEmails = Optional.Present(false),
        favoriteLocations = Optional.Absent,
        phoneNumber = Optional.Absent,
        emailAddress = Optional.Present(email),
        password = Optional.Present("Password1!"),
        passwordConfirmation = Optional.Present("Password1!"),
        subscribeToPromotionalSms = Optional.Present(false),
        subscribeToTransactionalSms = Optional.Present(false),
        referralCode = Optional.Absent,
    )

    @Test
    fun aNewAddressSignsUpAndTheSameAddressAgainIsRefused() = runBlocking {
        val response = wc.b_2(client, SignUpWithEmailMutation(input("pat@example.com"))).a()
        assertNull(response.d)
        val auth = response.c!!.signUpWithEmail!!.authenticationInformationFragment
        assertTrue(auth.bffToken.isNotEmpty())
        val profile = auth.userProfile.signUpCustomerFragment
        assertEquals("pat@example.com", profile.emailAddress)
        assertEquals("Pat", profile.firstName)

        val again = wc.b_2(client, SignUpWithEmailMutation(input("pat@example.com"))).a()
        assertNull(again.c?.signUpWithEmail)
        assertTrue(again.d.orEmpty().any { it.message.startsWith("InvalidAccountDetails") })
    }
}
