/*
 * Runs the email and Facebook sign-up forms end to end in a Compose activity over local ordering
 * and consent servers. setup builds a SignUpViewModel and its collaborators by hand over one
 * preferences file. Collaborators these tests do not reach are filled with instances made without
 * running a constructor. Each test finds fields and buttons through the Compose semantics tree,
 * types with SetText, clicks with OnClick and pumps the main looper until a callback fires or a
 * text appears. Results come back through form callbacks, view model state, a FavoriteOrderState
 * recorder and the ordering server's test/mfa-code endpoint.
 */
package com.selnonex.dairyqueen.features.signupv2

import app.account.testUserRepository
import android.app.Application
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.AnnotatedString
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import app.account.AccountRepository
import app.account.AmenitiesRepository
import app.account.CartRepository
import app.account.LocaleProviderImpl
import app.account.OneTrustConsentRepository
import app.analytics.TaggedTask
import app.analytics.UserProfileSync
import app.analytics3.AnalyticsBridge
import app.analytics3.AnalyticsPropertiesEnricher
import app.auth.SignInDone
import app.auth.SignInInteractor
import app.auth.state.AuthSuccess
import app.auth.SignInService
import app.auth.state.RecaptchaTokenProvider
import app.auth3.OneTrustConsentApi
import app.auth4.OrderClient
import app.common2.CaseDispatcher
import app.constraint.AppSettings
import app.content.SignUpErrorMessages
import app.content.SessionIdProvider
import app.dispatch4.TaskDispatcher
import app.dispatch9.DispatchHolder
import fensato.FensaToDetector
import app.featureflags.FeatureFlagRepositoryImpl
import app.geofence2.RadarAdapter
import app.livedata.SingleEventLiveData
import app.location.LocationCallbacks
import app.location.LocationSettings
import app.location3.NearbyRestaurantChecker
import app.runtime.FeatureHelper
import app.settings3.AppPreferences
import app.tagged.SessionManager
import com.braze.Braze
import com.google.android.recaptcha.Recaptcha
import com.google.firebase.analytics.FirebaseAnalytics
import com.segment.analytics.kotlin.core.Analytics
import com.segment.analytics.kotlin.core.Configuration
import com.selnonex.dairyqueen.common.analytics.models.SignUpMethod
import com.selnonex.dairyqueen.common.domain.restaurants.RestaurantDisplayMapper
import com.selnonex.dairyqueen.production.R
import holders.ResultHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import preferences.SharedPreferenceManager
import remoteconfig.RemoteConfigClient
import remotestrings.RemoteStrings
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import signup.SignUpUseCase
import favorites.FavoriteOrderState
import app.auth.IncompleteProfile
import signup.SignUpViewModel
import stubs.StubServers
import java.time.Duration

/**
 * Email sign-up (M15) through the sign-up screen (SignUpForm, SignUpV2Fragment's form) and the app's SignUpViewModel
 * on the ordering and consent stand-ins: the user types the fields, the favorite location comes back from the
 * select-location screen (the fragment result the fragment hands to the view model), the terms are accepted and Join
 * creates the account with what was typed; its sign-in asks for the emailed code, so the form hands the typed email
 * and password to the MFA screen, and the code then signs in the account the form described.
 */
// The manifest's Application is not in the build yet (build-excludes.txt): the form needs none.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignUpFormTest {

    /**
     * Both servers live for the whole class and are started before any test builds a client.
     */
    companion object {
        private lateinit var servers: StubServers

        @BeforeClass
        @JvmStatic
        fun startServers() {
            servers = StubServers.start(listOf("ordering", "consent"))
            System.setProperty("app.server.ordering", servers.url("ordering"))
            // The same ordering URL is published under both property names.
            System.setProperty("server.ordering.url", servers.url("ordering"))
        }

        @AfterClass
        @JvmStatic
        fun stopServers() {
            // Both properties are cleared before the server closes, so no later class in the JVM
            // sees the closed server.
            System.clearProperty("app.server.ordering")
            System.clearProperty("server.ordering.url")
            servers.close()
        }
    }

    // Collaborators the email sign-up never reaches (provider sign-up, updated accounts, error sheets).
    private val unsafe by lazy {
        // Reads the private static theUnsafe field by reflection; get(null) works because the
        // field is static.
        sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe
    }
    /**
     * Allocates a T without running any constructor, so every field holds its default null, zero
     * or false. The function is inline with a reified T so that T::class.java is available at run
     * time.
     */
    private inline fun <reified T> untouched(): T = unsafe.allocateInstance(T::class.java) as T

    private val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * Every collaborator built in setup shares this one preferences file.
     */
    private val preferences get() = app.getSharedPreferences("sign-up-form", Context.MODE_PRIVATE)

    /**
     * A blank email user: every text field is empty and every consent is false, so the form starts
     * with nothing typed.
     */
    private fun newUser() = SignUpUser(
        bfcMember = false, externalId = null, userId = null, isFacebookSignup = false, isGoogleSignup = false,
        isIncompleteUser = false, signUpMethod = SignUpMethod.Email, firstName = "", lastName = "",
        referralCode = "", email = "", password = "", phoneNumber = "", birthday = "",
        emailPromotionsAccepted = false, termsConditionsAccepted = false, favoriteLocationId = null,
        favoriteLocationPostalCode = "", favoriteLocationStoreNumber = null, favoriteLocationStoreLocation = null,
        favoriteLocationCountryCode = null, favoriteLocationStateCode = null, transactionalTextsAccepted = false,
        promotionalTextsAccepted = false, checkoutAccessToken = null, loyaltyAuthToken = null, loyaltyAccessToken = null,
        bffToken = null, refreshToken = null,
    )

    /**
     * Holds what tests need after setup: the view model behind the form, the mapper that builds a
     * favorite location, and the sign-in service and interactor for the steps the MFA screen would
     * take.
     */
    private class Setup(
        val viewModel: SignUpViewModel,
        val mapper: RestaurantDisplayMapper,
        val service: SignInService,
        val signIn: SignInInteractor,
    )

    /**
     * Builds a fresh collaborator graph on each call. The user reaches the view model through
     * SavedStateHandle. A null completions becomes a placeholder, so only a caller that passes a
     * FavoriteOrderState can observe a profile completion.
     */
    private fun setup(user: SignUpUser = newUser(), completions: FavoriteOrderState? = null): Setup {
        val appPreferences = AppPreferences(preferences)
        val locale = LocaleProviderImpl(appPreferences)
        val http = OrderClient.httpClient()
        // One OkHttp client backs both the auth API service and the GraphQL client.
        val accounts = testUserRepository(OrderClient.authApiService(http), OrderClient.apolloClient(http), preferences)
        // The consent API talks to the consent server over a plain OkHttp client, with Moshi
        // handling the JSON.
        val consentApi = Retrofit.Builder().baseUrl(servers.url("consent")).client(OkHttpClient())
            .addConverterFactory(MoshiConverterFactory.create()).build().create(OneTrustConsentApi::class.java)
        val consent = OneTrustConsentRepository(consentApi, RadarAdapter(), SharedPreferenceManager(preferences))
        val braze = AnalyticsBridge(Braze.getInstance(app), locale)
        val signUp = SignUpUseCase(accounts, braze, consent, UserProfileSync(braze))
        val checker = NearbyRestaurantChecker(app, LocationSettings(app), appPreferences, LocationCallbacks(), Dispatchers.IO)
        // This repository's restaurant loader returns null for any id.
        val carts = CartRepository(OrderClient.apolloClient(http), preferences, { _, _ -> null })
        // The Firebase bridge (over a Segment enricher whose hosts are unreachable) the selected-location event goes to.
        val segment = Analytics(Configuration("test", app, cdnHost = "127.0.0.1:9/v1", apiHost = "127.0.0.1:9/v1"))
        val firebase = AnalyticsBridge(FirebaseAnalytics.getInstance(app), AnalyticsPropertiesEnricher(segment, checker, SessionIdProvider(), carts))
        // getClient returns a Result; getOrThrow stops setup if the client cannot be made.
        val recaptcha = runBlocking { Recaptcha.getClient(app, "test-site-key").getOrThrow() }
        val service = SignInService(accounts, TaskDispatcher(RecaptchaTokenProvider(recaptcha)))
        // Real collaborators fill the service, accounts, carts, session manager and detector
        // slots; the other slots hold constructor-less placeholders.
        val signIn = SignInInteractor(
            service, accounts,
            untouched(), untouched(), carts, untouched(), untouched(), untouched(),
            SessionManager(braze), FensaToDetector(FeatureFlagRepositoryImpl()),
        )
        // The legal links' remote settings (the same terms page for either country).
        val remoteConfig = RemoteConfigClient()
        // Both country keys get the same URL, so the terms-link check holds whichever country the
        // locale resolves to.
        for (country in listOf("ca", "us")) remoteConfig.setDefault("terms_and_conditions_$country", "https://legal.example/terms")
        // The view model below receives this holder in two of its constructor slots.
        val config = DispatchHolder(26, ResultHolder(RemoteStrings(remoteConfig)), locale)
        // The user enters the view model under sign_up_user_key in the saved state.
        val viewModel = SignUpViewModel(
            SingleEventLiveData(), SavedStateHandle(mapOf("sign_up_user_key" to user)), appPreferences,
            untouched(), CaseDispatcher(0), consent, AppSettings(appPreferences), accounts, signUp, signIn,
            TaggedTask(firebase, null, null), untouched(), untouched(), FeatureHelper(), untouched(), untouched(),
            completions ?: untouched(), checker, SignUpErrorMessages(app), config, config,
        )
        // The mapper shares the locale, the location checker and the accounts repository with the
        // view model.
        return Setup(viewModel, RestaurantDisplayMapper(CaseDispatcher(6), locale, checker, accounts), service, signIn)
    }

    /**
     * Collects semantics nodes from every Compose root in the activity's view tree. With merged
     * true, children fold into their clickable parent, so a button's label sits on its click node.
     * With merged false, each field and checkbox stays a node of its own.
     */
    private fun nodes(activity: ComponentActivity, merged: Boolean): List<SemanticsNode> {
        val roots = ArrayList<ViewRootForTest>()
        fun walk(view: View) {
            if (view is ViewRootForTest) roots.add(view)
            // The recursion descends into nested view groups, so a Compose root below the content
            // frame is still found.
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return roots.flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = merged) }
    }

    /**
     * Returns an empty list for nodes without text, so callers can test containment without
     * handling null.
     */
    private fun texts(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    /**
     * Polls for up to 20 seconds. idleFor moves the main looper's clock forward 20 ms and runs
     * whatever falls due, delayed posts included, while the sleep lets background threads make
     * progress. On timeout it returns quietly, and the caller's assertion reports the failure.
     */
    private fun awaitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    /** The fourth checkbox is the terms: ticked if it is not yet. */
    private fun acceptTerms(activity: ComponentActivity) {
        // Takes the unmerged toggleable nodes in composition order; indexing at 3 throws if the
        // form shows fewer than four checkboxes.
        val terms = nodes(activity, false).filter { SemanticsProperties.ToggleableState in it.config }[3]
        // Clicking only when the box is not On keeps an already ticked box from being unticked.
        if (terms.config[SemanticsProperties.ToggleableState] != ToggleableState.On) {
            terms.config[SemanticsActions.OnClick].action!!.invoke()
        }
    }

    @Test
    fun aNewAccountSignsUpWithWhatWasTyped() {
        val setup = setup()
        val viewModel = setup.viewModel
        var mfa: Pair<String, String>? = null
        val messages = SignUpV2ErrorMessages("locked", "Something went wrong", "locked", "taken", "format", null, null, null)
        // setup() moves the activity through create, start and resume, so setContent can compose.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            // The last callback receives the email and password the form hands on when sign-in
            // asks for a code; the test keeps them in mfa.
            SignUpForm(viewModel, SignUpUiOptions(true, false, false), messages, "calories", null, {}, {}, {}, { email, password -> mfa = email to password })
        }
        // Waits until at least six editable fields are composed before typing.
        awaitUntil { nodes(activity, false).count { SemanticsActions.SetText in it.config } >= 6 }

        // The fields in the form's order: first and last name, email, password, phone, birthday (MMDD).
        val typed = listOf("Robin", "Swirl", "robin.swirl@example.com", "Blizzard1!", "5555550123", "0704")
        // zip pairs fields with texts in semantics order and drops any extra fields, so the list
        // must follow the form's field order.
        nodes(activity, false).filter { SemanticsActions.SetText in it.config }.zip(typed).forEach { (field, text) ->
            field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        }
        // The select-location screen's pick, as the fragment hands it over.
        val favorite = setup.mapper.toDisplayModel(runBlocking { AmenitiesRepository(OrderClient.apolloClient()).getRestaurant("L41001") })
        // restaurantChosen is the bundle key under which the view model looks for the chosen
        // location.
        viewModel.onSelectedLocationChosen(bundleOf("restaurantChosen" to favorite))
        // Runs what the view model posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle()

        // The terms; then Join.
        acceptTerms(activity)
        shadowOf(Looper.getMainLooper()).idle()
        // The label is compared in upper case, matching how the button shows it.
        val join = app.getString(R.string.sign_up_join_dq_rewards).uppercase()
        // Merged nodes carry the label on the button's click node; first throws if no such button
        // exists.
        nodes(activity, true).first { SemanticsActions.OnClick in it.config && join in texts(it) }
            .config[SemanticsActions.OnClick].action!!.invoke()

        // The account is made and its sign-in asks for the emailed code: the form hands over what was typed.
        awaitUntil { mfa != null }
        // The view model's events go into the failure message, to show what happened instead.
        assertEquals("events ${viewModel.events.value}", "robin.swirl@example.com" to "Blizzard1!", mfa)
        // Loading must have ended once the code request was handed off to MFA.
        assertEquals(false, viewModel.isLoadingView.value)

        // The MFA screen's part: the code the stand-in sent signs the new account in with what the form sent.
        val code = OkHttpClient().newCall(
            Request.Builder().url(servers.url("ordering") + "test/mfa-code?email=robin.swirl@example.com").build()
        ).execute().use { JSONObject(it.body!!.string()).getString("code") }
        // Any answer other than AuthSuccess fails the cast below.
        val answer = runBlocking { setup.service.signIn("robin.swirl@example.com", "Blizzard1!", code) }
        // handleSignInResponse turns the response into the app's user; SignInDone is expected for
        // a complete profile.
        val done = runBlocking { setup.signIn.handleSignInResponse((answer as AuthSuccess).signInResponse, SignUpMethod.Email) }
        val user = (done as SignInDone).user
        assertEquals("Robin", user.firstName)
        assertEquals("Swirl", user.lastName)
        // The favorite picked earlier reached the server and comes back as favoriteLocations.
        assertEquals(favorite.locationId, user.favoriteLocations)
    }
    @Test
    fun joinWithoutAFavoriteLocationSendsNothingAndAsksToFixTheForm() {
        // No location is chosen in this test, and that missing location is what must keep Join
        // from sending anything.
        val viewModel = setup().viewModel
        var opened: String? = null
        val messages = SignUpV2ErrorMessages("locked", "Something went wrong", "locked", "taken", "format", null, null, null)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            // onOpenUrl records whatever URL a link asks to open.
            SignUpForm(viewModel, SignUpUiOptions(true, false, false), messages, "calories", null, {}, {}, {}, { _, _ -> },
                onOpenUrl = { opened = it })
        }
        awaitUntil { nodes(activity, false).count { SemanticsActions.SetText in it.config } >= 6 }
        // The terms link opens the terms page of the user's country.
        val termsLink = app.getString(R.string.sign_up_terms_conditions)
        // The exact list match picks the node whose only text is the link label, not a longer
        // sentence that contains it.
        nodes(activity, true).first { SemanticsActions.OnClick in it.config && texts(it) == listOf(termsLink) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // This is the value set for both country keys in setup.
        assertEquals("https://legal.example/terms", opened)
        val typed = listOf("Casey", "Dip", "casey.dip@example.com", "Blizzard1!", "5555550124", "0101")
        nodes(activity, false).filter { SemanticsActions.SetText in it.config }.zip(typed).forEach { (field, text) ->
            field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        }
        // All other fields are filled and the terms are accepted, so the missing location is the
        // only gap.
        acceptTerms(activity)
        shadowOf(Looper.getMainLooper()).idle()
        val join = app.getString(R.string.sign_up_join_dq_rewards).uppercase()
        nodes(activity, true).first { SemanticsActions.OnClick in it.config && join in texts(it) }
            .config[SemanticsActions.OnClick].action!!.invoke()

        val fix = app.getString(R.string.sign_up_fix_highlighted_fields)
        val pleaseSelect = app.getString(R.string.sign_up_please_select_location)
        // Waits until both the general prompt and the location message are on screen.
        awaitUntil { nodes(activity, false).flatMap(::texts).containsAll(listOf(fix, pleaseSelect)) }
        val shown = nodes(activity, false).flatMap(::texts)
        assertTrue(shown.toString(), fix in shown)
        assertTrue(shown.toString(), pleaseSelect in shown)
        // Nothing reached the server: no account, so no sign-in code was asked for.
        val pending = OkHttpClient().newCall(
            Request.Builder().url(servers.url("ordering") + "test/mfa-code?email=casey.dip@example.com").build()
        ).execute().use { it.code }
        // A 404 means the server issued no code for this email: no account was made and no sign-in
        // was attempted.
        assertEquals(404, pending)
    }
    @Test
    fun aFacebookUserCompletesTheAccountWithoutEmailFields() {
        // The provider sign-in (the sign-in sheet's Facebook step) made an account with no profile yet.
        val first = setup()
        // A first graph signs in with a provider token; the cast fails unless the server answers
        // with an incomplete profile.
        val profile = runBlocking { first.signIn.invoke("fb-sign-up-token-1", "40001") } as IncompleteProfile
        // Records the completion the view model makes, which is read back at the end.
        val completions = FavoriteOrderState()
        // Builds the sign-up user from the incomplete profile's method, user and tokens.
        val user = SignUpUser(profile.signUpMethod, profile.user, profile.bffToken, profile.refreshToken, true, false)
        // A second graph carries this user in its saved state and the recorder in place of a
        // placeholder.
        val setup = setup(user, completions)
        val viewModel = setup.viewModel
        var signedUp = false
        val messages = SignUpV2ErrorMessages("locked", "Something went wrong", "locked", "taken", "format", null, null, null)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            // The first option is taken from the view model's uiState rather than fixed, so the
            // form follows the view model's own email sign-up setting.
            SignUpForm(viewModel, SignUpUiOptions(viewModel.uiState.value.isEmailSignUpEnabled, false, false), messages,
                "calories", null, {}, {}, { signedUp = true }, { _, _ -> })
        }
        // Completing an account: first and last name, phone, birthday, referral code; no email or password.
        awaitUntil { nodes(activity, false).count { SemanticsActions.SetText in it.config } >= 5 }
        val fields = nodes(activity, false).filter { SemanticsActions.SetText in it.config }
        // Exactly five fields: the email and password fields must not be shown.
        assertEquals(5, fields.size)
        // The empty strings leave the birthday and referral code blank.
        fields.zip(listOf("Jo", "Freeze", "5555550126", "", "")).forEach { (field, text) ->
            field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        }
        val favorite = setup.mapper.toDisplayModel(runBlocking { AmenitiesRepository(OrderClient.apolloClient()).getRestaurant("L41001") })
        viewModel.onSelectedLocationChosen(bundleOf("restaurantChosen" to favorite))
        shadowOf(Looper.getMainLooper()).idle()
        acceptTerms(activity)
        shadowOf(Looper.getMainLooper()).idle()
        val join = app.getString(R.string.sign_up_join_dq_rewards).uppercase()
        nodes(activity, true).first { SemanticsActions.OnClick in it.config && join in texts(it) }
            .config[SemanticsActions.OnClick].action!!.invoke()

        // The callback in the eighth argument position sets signedUp when sign-up completes.
        awaitUntil { signedUp }
        assertTrue("events ${viewModel.events.value}", signedUp)
        // lastCompletion!! throws if the view model never reported a completion.
        val completed = completions.lastCompletion!!.user
        assertEquals("Jo", completed.firstName)
        assertEquals("5555550126", completed.phoneNumber)
        // The chosen location is sent along with the completed profile.
        assertEquals(favorite.locationId, completed.favoriteLocations)
        // Loading must have ended after the completion.
        assertEquals(false, viewModel.isLoadingView.value)
    }
}
