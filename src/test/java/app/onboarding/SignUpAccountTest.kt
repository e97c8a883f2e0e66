/*
 * Tests email sign-up through SignUpUseCase against stub ordering and consent servers over real
 * HTTP. The companion starts both stubs once for the class and points the ordering client at its
 * stub through a system property. Each test builds a fresh use case with useCase() and a form with
 * user(). The tests then check three results of createAccount: a created account, a refused
 * referral code, and an incomplete account being updated. The last test also reads back a token
 * from the same shared preferences the repository was given.
 */
package app.onboarding

import app.account.testUserRepository
import android.app.Application
import android.content.Context
import app.account.AccountRepository
import app.account.LocaleProviderImpl
import app.account.OneTrustConsentRepository
import app.analytics.UserProfileSync
import app.analytics3.AnalyticsBridge
import app.auth3.OneTrustConsentApi
import app.auth4.OrderClient
import app.geofence2.RadarAdapter
import app.settings3.AppPreferences
import com.braze.Braze
import com.selnonex.dairyqueen.common.analytics.models.SignUpMethod
import com.selnonex.dairyqueen.features.signupv2.SignUpUser
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import preferences.SharedPreferenceManager
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import signup.AccountCreationSuccess
import signup.AccountUpdateSuccess
import signup.ReferralCodeError
import signup.SignUpUseCase
import stubs.StubServers

/**
 * Email sign-up (M15) through the app's own SignUpUseCase and AccountRepository, against the ordering
 * API's stand-in: a new account is created and answers with its tokens and profile; a referral code
 * that no fan owns is refused as a referral-code error, not as a generic failure; an incomplete account (a provider
 * sign-in without profile) is completed on the server and its tokens are kept.
 */
// The manifest's Application is not in the build yet (build-excludes.txt): the use case needs none.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignUpAccountTest {

    companion object {
        private lateinit var servers: StubServers

        @BeforeClass
        @JvmStatic
        fun startServers() {
            // Only the ordering URL goes into a system property; useCase() reads the consent URL
            // directly from servers, so both stubs must be running before any test builds a use
            // case.
            servers = StubServers.start(listOf("ordering", "consent"))
            System.setProperty("app.server.ordering", servers.url("ordering"))
        }

        @AfterClass
        @JvmStatic
        fun stopServers() {
            // System properties are JVM-wide, so clearing this keeps later test classes in the
            // same run from seeing this class's stub URL.
            System.clearProperty("app.server.ordering")
            servers.close()
        }
    }

    /**
     * A getter rather than a stored value, so each read returns the application Robolectric set up
     * for the current test.
     */
    private val context: Context get() = RuntimeEnvironment.getApplication()

    /**
     * Opened by name on every read, so the repository built in useCase() and the final assertion
     * in the incomplete-account test see the same preferences file.
     */
    private val accountPreferences get() = context.getSharedPreferences("sign-up-test", Context.MODE_PRIVATE)

    /**
     * Every call builds a new graph; the incomplete-account test calls it twice, and the two calls
     * share state only through the stub server and the named preferences files.
     */
    private fun useCase(): SignUpUseCase {
        val http = OrderClient.httpClient()
        val accounts = testUserRepository(
            OrderClient.authApiService(http),
            OrderClient.apolloClient(http),
            accountPreferences,
        )
        // The consent client talks to the consent stub with a plain OkHttpClient rather than
        // OrderClient's shared client.
        val consentApi = Retrofit.Builder()
            .baseUrl(servers.url("consent"))
            .client(OkHttpClient())
            .addConverterFactory(MoshiConverterFactory.create())
            .build()
            .create(OneTrustConsentApi::class.java)
        val consent = OneTrustConsentRepository(
            consentApi,
            RadarAdapter(),
            SharedPreferenceManager(context.getSharedPreferences("sign-up-consent", Context.MODE_PRIVATE)),
        )
        val locale = LocaleProviderImpl(AppPreferences(context.getSharedPreferences("sign-up-locale", Context.MODE_PRIVATE)))
        val braze = AnalyticsBridge(Braze.getInstance(context), locale)
        return SignUpUseCase(accounts, braze, consent, UserProfileSync(braze))
    }

    /**
     * Every field except email and referral code is fixed here, so tests vary a form only through
     * these two arguments or through copy().
     */
    private fun user(email: String, referralCode: String = "") = SignUpUser(
        bfcMember = false, externalId = null, userId = null, isFacebookSignup = false, isGoogleSignup = false,
        isIncompleteUser = false, signUpMethod = SignUpMethod.Email, firstName = "Pat", lastName = "Cone",
        referralCode = referralCode, email = email, password = "Password1!", phoneNumber = "5555550100",
        birthday = "0512", emailPromotionsAccepted = true, termsConditionsAccepted = true, favoriteLocationId = "1001",
        favoriteLocationPostalCode = "55101", favoriteLocationStoreNumber = "1001", favoriteLocationStoreLocation = null,
        favoriteLocationCountryCode = "US", favoriteLocationStateCode = "MN", transactionalTextsAccepted = false,
        promotionalTextsAccepted = false, checkoutAccessToken = null, loyaltyAuthToken = null, loyaltyAccessToken = null,
        bffToken = null, refreshToken = null,
    )

    @Test
    fun newEmailAccountIsCreatedWithItsTokensAndProfile() {
        val result = runBlocking { useCase().createAccount(user("new.fan@example.com")) }

        assertTrue("$result", result is AccountCreationSuccess)
        val info = (result as AccountCreationSuccess).authInfo
        assertTrue(!info.loyaltyAuthenticationToken.isNullOrBlank())
        assertEquals("new.fan@example.com", info.userProfile.emailAddress)
        assertEquals("Pat", info.userProfile.firstName)
        // favoriteLocations is expected to echo the favoriteLocationId sent in the form, "1001".
        assertEquals("1001", info.userProfile.favoriteLocations)
    }

    @Test
    fun unknownReferralCodeIsAReferralCodeError() {
        // The code carries spaces on both sides, and the expected result is still the specific
        // referral-code error, not a generic failure.
        val result = runBlocking { useCase().createAccount(user("referred.fan@example.com", referralCode = " NOSUCHCODE ")) }

        assertTrue("$result", result is ReferralCodeError)
    }

    @Test
    fun incompleteAccountIsCompletedAndItsTokensKept() {
        // Creating the account first gives the server a real user, whose id and tokens the
        // incomplete form then reuses.
        val created = runBlocking { useCase().createAccount(user("incomplete.fan@example.com")) } as AccountCreationSuccess
        val info = created.authInfo
        // The changed phone number and favourite location make the update visible in the result,
        // and isIncompleteUser sends createAccount down its update path.
        val incomplete = user("incomplete.fan@example.com").copy(
            isIncompleteUser = true, signUpMethod = SignUpMethod.Google, userId = info.userProfile.id,
            phoneNumber = "5555550199", favoriteLocationId = "2002",
            loyaltyAuthToken = info.loyaltyAuthenticationToken, loyaltyAccessToken = info.loyaltyAccessToken,
            checkoutAccessToken = info.checkoutAccessToken, bffToken = info.bffToken, refreshToken = info.refreshToken,
        )

        val result = runBlocking { useCase().createAccount(incomplete) }

        assertTrue("$result", result is AccountUpdateSuccess)
        val user = (result as AccountUpdateSuccess).user
        assertEquals("5555550199", user.phoneNumber)
        assertEquals("2002", user.favoriteLocations)
        // The stored token must still be the one issued at creation, which shows that completing
        // the profile kept the existing tokens.
        assertEquals(info.loyaltyAuthenticationToken, accountPreferences.getString("loyaltyAuthenticationToken", null))
    }
}
