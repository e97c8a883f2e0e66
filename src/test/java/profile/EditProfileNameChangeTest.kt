/*
 * Drives the edit-profile Compose screen under Robolectric against a stub ordering server,
 * checking that a saved first name reaches both the account repository and the server, and that a
 * blank one is refused without a request. The companion starts one server for the whole class, so
 * both tests share its account data. openScreen signs in, puts the seeded name back, builds
 * ProfileViewModel and hosts the nav host in a bare activity. The tests then act only through
 * semantics nodes: nodes and texts find a node by its shown text, click and typeFirstName run its
 * action, and idle or waitUntil pump the main looper between steps.
 */
package profile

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
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.NavController
import app.account.AccountRepository
import app.account.AmenitiesRepository
import app.account.LocaleProviderImpl
import app.analytics.UserProfileSync
import app.analytics3.AnalyticsBridge
import app.auth4.OrderClient
import app.camera.CameraSettings
import app.common2.CaseDispatcher
import app.dispatch9.DispatchHolder
import app.livedata.SingleEventLiveData
import app.location.LocationCallbacks
import app.location.LocationSettings
import app.location3.NearbyRestaurantChecker
import app.runtime.FeatureHelper
import app.settings3.AppPreferences
import com.braze.Braze
import com.selnonex.dairyqueen.common.domain.restaurants.RestaurantDisplayMapper
import com.selnonex.dairyqueen.features.mydq.editprofile.EditProfileScreenNavHost
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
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
import org.robolectric.annotation.GraphicsMode
import stubs.StubServers
import theme.ThemeState
import java.time.Duration

/**
 * M40 edit profile, a name change: EditProfileScreenFragment's screens (EditProfileScreenNavHost over the graph's
 * ProfileViewModel) load the signed-in fan from the ordering API's stand-in; the fan types a new first name, taps
 * "Save profile" and confirms with "Yes save"; the server then holds the new name, and so does the app's current
 * user.
 */
// The manifest's Application is not in the build yet: the screen needs none.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = [35], application = Application::class)
class EditProfileNameChangeTest {

    companion object {
        private lateinit var servers: StubServers

        @BeforeClass
        @JvmStatic
        fun startServers() {
            // Set before the server starts and cleared only after it closes, so the
            // stub.ordering.mfa value holds for the whole run.
            System.setProperty("stub.ordering.mfa", "off")
            servers = StubServers.start(listOf("ordering"))
            // The URL is only known once the server is up, so this property must be set after
            // start.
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
     * Collects every Compose root under the decor view, then reads each root's merged semantics
     * tree. Merging lets a button's child text sit on the same node as its OnClick, which click
     * relies on.
     */
    private fun nodes(activity: ComponentActivity): List<SemanticsNode> {
        val roots = ArrayList<ViewRootForTest>()
        fun walk(view: View) {
            if (view is ViewRootForTest) roots.add(view)
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return roots.flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
    }

    /**
     * Text fields expose their value as EditableText rather than Text, so both are joined. This is
     * how typeFirstName finds the field still holding "Pat".
     */
    private fun texts(node: SemanticsNode) =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)

    /**
     * Each call advances the main looper's clock by 100 ms of virtual time (5 × 20 ms), running
     * whatever tasks fall due in that span.
     */
    private fun idle() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }

    /**
     * Polls up to 100 rounds (about 5 s of real sleep plus 10 s of looper time). It does not fail
     * on timeout; the assertions that follow report the unmet state.
     */
    private fun waitUntil(condition: () -> Boolean) {
        for (i in 0 until 100) {
            idle()
            if (condition()) return
            Thread.sleep(50)
        }
    }

    /**
     * first throws if no node has both the text and a click action, so a missing button fails
     * here.
     */
    private fun click(activity: ComponentActivity, text: String) {
        val node = nodes(activity).first { texts(it).contains(text) && it.config.getOrNull(SemanticsActions.OnClick) != null }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /**
     * Bundles what the tests need from openScreen; the tests unpack it through a Triple.
     */
    private class Screen(val activity: ComponentActivity, val viewModel: ProfileViewModel, val accounts: AccountRepository)

    /** The signed-in demo fan's edit-profile screen, once the form shows the fan's first name. */
    private fun openScreen(): Screen {
        val app: Application = RuntimeEnvironment.getApplication()
        val preferences = app.getSharedPreferences("edit-profile-test", Context.MODE_PRIVATE)
        val http = OrderClient.httpClient()
        val apollo = OrderClient.apolloClient(http)
        val accounts = testUserRepository(OrderClient.authApiService(http), apollo, preferences)
        /**
         * The tokens saved next come from the session this call returns.
         */
        val session = runBlocking { accounts.requestPasswordReset("fan@example.com", "Password1!") }
        runBlocking { accounts.saveAuthTokens(
            session.loyaltyAuthenticationToken,
            session.checkoutAccessToken,
            session.loyaltyAccessToken,
            session.bffToken!!,
            session.refreshToken!!,
        ) }
        runBlocking { accounts.refreshUser(true) }
        // The tests share the stand-in: the fan's first name is put back as seeded.
        runBlocking { accounts.updateProfile(accounts.userState.value!!.copy(firstName = "Pat")) }
        val appPreferences = AppPreferences(preferences)
        val locale = LocaleProviderImpl(appPreferences)
        val checker = NearbyRestaurantChecker(app, LocationSettings(app), appPreferences, LocationCallbacks(), Dispatchers.IO)
        val viewModel = ProfileViewModel(
            SingleEventLiveData(), accounts, AmenitiesRepository(apollo), appPreferences,
            UserProfileSync(AnalyticsBridge(Braze.getInstance(app), locale)), FeatureHelper(), CameraSettings(),
            CaseDispatcher(6), RestaurantDisplayMapper(CaseDispatcher(6), locale, checker, accounts), DispatchHolder(26, null, null),
        )
        /**
         * setup() takes the activity through create, start and resume before the content is set.
         */
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val navController = NavController(activity)
        activity.setContent { EditProfileScreenNavHost(navController, ThemeState(), viewModel) }

        /**
         * Returns once the loaded name is on the form. Only then is the view model's state
         * complete enough for the favorite check below.
         */
        waitUntil { nodes(activity).any { "Pat" in texts(it) } }
        // The fan's favorite store, as the account keeps it, is on the form, marked as the favorite.
        val favorite = viewModel.uiState.value.restaurant
        assertEquals("L41001", favorite?.locationId)
        assertTrue(favorite!!.isFavorite)
        return Screen(activity, viewModel, accounts)
    }

    private fun typeFirstName(activity: ComponentActivity, text: String) {
        val firstName = nodes(activity).first { node ->
            "Pat" in texts(node) && node.config.getOrNull(SemanticsActions.SetText) != null
        }
        firstName.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        idle()
    }

    @Test
    fun aNewFirstNameIsSavedToTheAccount() {
        // Unpacked through a Triple because Screen is not a data class and has no component
        // functions.
        val (activity, viewModel, accounts) = openScreen().let { Triple(it.activity, it.viewModel, it.accounts) }
        typeFirstName(activity, "Patricia")
        // Typing alone updates the view model's form state, before anything is saved.
        assertEquals("Patricia", viewModel.uiState.value.user?.firstName)

        click(activity, "Save profile")
        // The confirmation appears asynchronously after the first tap, so the test waits for it
        // before tapping.
        waitUntil { nodes(activity).any { "Yes save" in texts(it) } }
        click(activity, "Yes save")
        // The save runs off the tap, so the test waits for the repository's user to change.
        waitUntil { accounts.userState.value?.firstName == "Patricia" }

        assertEquals("Patricia", accounts.userState.value?.firstName)
        // Reads the user back from the server, not from the repository's cached state.
        val onServer = runBlocking { accounts.getCurrentUser() }
        assertEquals("Patricia", onServer?.firstName)
        // The last name was not edited, so it must come back unchanged.
        assertEquals("Fan", onServer?.lastName)
        // The activity is told the changes were saved (its "changes saved" snackbar).
        val holder = androidx.lifecycle.ViewModelProvider(activity)[app.renlavik.MyDqStateHolder::class.java]
        assertEquals(app.renlavik.WidgetChangesSaved, holder.state.value)
        // Neither error event was raised during the save.
        assertTrue(viewModel.events.value.none { it is InvalidDetailsError || it is UnknownError })
    }

    @Test
    fun aBlankFirstNameIsNotSent() {
        val (activity, viewModel, accounts) = openScreen().let { Triple(it.activity, it.viewModel, it.accounts) }
        // Clears the field by setting its text to the empty string.
        typeFirstName(activity, "")

        click(activity, "Save profile")
        waitUntil { nodes(activity).any { "Yes save" in texts(it) } }
        click(activity, "Yes save")
        // The error text appears after the confirmed save is refused.
        waitUntil { nodes(activity).any { "Enter your first name" in texts(it) } }

        assertTrue(nodes(activity).any { "Enter your first name" in texts(it) })
        assertEquals(app.support.FieldError.EMPTY, viewModel.uiState.value.firstNameFieldState)
        // The server still has the name openScreen reset it to, so no update was sent.
        assertEquals("Pat", runBlocking { accounts.getCurrentUser() }?.firstName)
    }
}
