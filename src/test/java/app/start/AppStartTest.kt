package app.start

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.account.AccountRepository
import com.selnonex.dairyqueen.MainActivity
import com.selnonex.dairyqueen.OnboardingActivity
import com.selnonex.dairyqueen.features.initialization.ForceUpgradeActivity
import com.selnonex.dairyqueen.features.initialization.LoadingActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.StubServers
import java.time.Duration
import kotlinx.coroutines.runBlocking

/**
 * The main app's start as Android does it: the manifest's Application, then its launcher activity,
 * against the stub servers (the app reads their addresses from the server.NAME.url settings). On
 * a first run the loading screen goes to onboarding's welcome screen, afterwards (signed in) to the home screen.
 */
@RunWith(StartRunner::class)
class AppStartTest {

    companion object {
        private lateinit var servers: StubServers

        @BeforeClass
        @JvmStatic
        fun startServers() {
            System.setProperty("stub.ordering.mfa", "off")
            servers = StubServers.start(listOf("ordering", "content", "consent", "spreedly", "radar"))
            for ((name, url) in servers.urls()) {
                System.setProperty("server.$name.url", url)
            }
        }

        @AfterClass
        @JvmStatic
        fun stopServers() = servers.close()
    }

    @Test
    fun firstRunGoesFromTheLoadingScreenThroughOnboardingToTheHomeScreen() {
        val app: Application = RuntimeEnvironment.getApplication()
        assertEquals(com.selnonex.dairyqueen.DairyQueenApplication::class.java.name, app.javaClass.name)

        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
        assertNotNull("the manifest names no launcher activity", launch)
        assertEquals(
            "com.selnonex.dairyqueen.features.initialization.LoadingActivity",
            launch!!.component!!.className
        )
        val launcher = Class.forName(launch.component!!.className).asSubclass(Activity::class.java)
        Robolectric.buildActivity(launcher, launch).setup()

        // The loading screen decides after its start work (settings, network); wait for it.
        val started = waitForStartedActivity(app, Duration.ofSeconds(30))
        assertEquals("com.selnonex.dairyqueen.OnboardingActivity", started?.component?.className)

        // The onboarding welcome screen a guest sees (the experiment's default: the guest version).
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java, started).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val texts = screenTexts(onboarding.window.decorView)
        println("welcome screen: $texts")
        assertTrue("no welcome header in $texts", "Treat yourself to rewards" in texts)
        assertTrue("no sign-in button in $texts", "Sign in / Sign up" in texts)
        assertTrue("no guest button in $texts", "CONTINUE AS GUEST" in texts)
        assertTrue("no legal links in $texts", texts.any { it.contains("Privacy Statement & Terms & Conditions") })

        // As a guest, past the location step ("maybe later"), to the home screen.
        click(onboarding, "CONTINUE AS GUEST")
        assertTrue("no location step", "Find a store near you" in screenTexts(onboarding.window.decorView))
        click(onboarding, "MAYBE LATER")
        val home = waitForStartedActivity(app, Duration.ofSeconds(10))
        assertEquals(MainActivity::class.java.name, home?.component?.className)
    }

    @Test
    fun anOutdatedAppGoesFromTheLoadingScreenToTheForceUpgradeScreen() {
        val app: Application = RuntimeEnvironment.getApplication()
        // The remote config asks for a newer version than the running 4.10.0.
        val upgrade = mapOf(
            "force_upgrade_minimum_version_android" to "99.0.0",
            "force_upgrade_title" to "Time to update",
            "force_upgrade_description" to "This version is no longer supported.",
            "force_upgrade_button_text" to "Update now",
        )
        upgrade.forEach { (key, value) -> System.setProperty("app.remoteconfig.$key", value) }
        try {
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            Robolectric.buildActivity(LoadingActivity::class.java, launch).setup()
            val started = waitForStartedActivity(app, Duration.ofSeconds(30))
            assertEquals(ForceUpgradeActivity::class.java.name, started?.component?.className)

            val screen = Robolectric.buildActivity(ForceUpgradeActivity::class.java, started).setup().get()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            val texts = screenTexts(screen.window.decorView)
            println("force upgrade screen: $texts")
            for (text in listOf("Time to update", "This version is no longer supported.", "Update now")) {
                assertTrue("no \"$text\" in $texts", texts.any { it.equals(text, ignoreCase = true) })
            }
        } finally {
            upgrade.keys.forEach { System.clearProperty("app.remoteconfig.$it") }
        }
    }

    @Test
    fun theApplicationFillsItsInjectedMembersFromTheGraph() {
        val app = RuntimeEnvironment.getApplication() as com.selnonex.dairyqueen.DairyQueenApplication
        // Robolectric ran the Application's onCreate: the graph filled its members and a session
        // id was set for this process.
        assertTrue(app.sessionIdProvider.sessionId.isNotEmpty())
        assertSame(app.sessionIdProvider, app.appComponent.sessionIdProviderProvider.get())
        assertSame(app.appComponent, app.generatedComponent())
    }

    @Test
    fun aSignedInReturningUserGoesFromTheLoadingScreenToTheHomeScreen() {
        val app = RuntimeEnvironment.getApplication() as com.selnonex.dairyqueen.DairyQueenApplication
        // Not the first run, and the fan signed in before (the stub ordering server's seeded user).
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putBoolean("initialAppLaunch", false).commit()
        val accounts = app.appComponent.accountRepositoryProvider.get() as AccountRepository
        val session = runBlocking { accounts.loginWithEmail("fan@example.com", "Password1!", "") }
        runBlocking { accounts.saveAuthTokens(
            session.loyaltyAuthenticationToken,
            session.checkoutAccessToken,
            session.loyaltyAccessToken,
            session.bffToken!!,
            session.refreshToken!!,
        ) }

        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        Robolectric.buildActivity(LoadingActivity::class.java, launch).setup()
        // The loading screen refreshes the tokens and loads the user, cart, orders and favorites first.
        val started = waitForStartedActivity(app, Duration.ofSeconds(30))
        assertEquals(MainActivity::class.java.name, started?.component?.className)

        // The home screen: the bottom bar's four tabs and the cart button, over the order tab.
        val main = Robolectric.buildActivity(MainActivity::class.java, started).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val texts = screenTexts(main.window.decorView)
        println("home screen: $texts")
        for (tab in listOf("Order", "Deals", "Rewards", "My Account")) {
            assertTrue("no $tab tab in $texts", tab in texts)
        }
        assertTrue("no cart button in $texts", "View cart" in texts)
        // The order tab: the dashboard's store card, and the signed-in fan's (empty) favorites.
        assertTrue("no store card in $texts", "Your store" in texts && "Select a location" in texts)
        assertTrue("no favorites of the signed-in fan in $texts", "No favorites yet" in texts)
    }

    /** The texts and content descriptions a user sees, in views and in Compose semantics. */
    private fun screenTexts(view: View): List<String> {
        val out = mutableListOf<String>()
        if (view.visibility != View.VISIBLE) return out
        if (view is ViewRootForTest) {
            collect(view.semanticsOwner.rootSemanticsNode, out)
            return out
        }
        if (view is TextView && view.text.isNotBlank()) out += view.text.toString().trim()
        view.contentDescription?.takeIf { it.isNotBlank() }?.let { out += it.toString() }
        if (view is ViewGroup) for (i in 0 until view.childCount) out += screenTexts(view.getChildAt(i))
        return out
    }

    /** Taps the Compose element showing [text], as a user does, and lets the screen settle. */
    private fun click(activity: Activity, text: String) {
        val root = findComposeRoot(activity.window.decorView) ?: error("no Compose content")
        val node = nodes(root.semanticsOwner.rootSemanticsNode).first { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } &&
                node.config.getOrNull(SemanticsActions.OnClick) != null
        }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    private fun findComposeRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findComposeRoot(view.getChildAt(it)) }
        else -> null
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun collect(node: SemanticsNode, out: MutableList<String>) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
        node.config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { out += it }
        node.children.forEach { collect(it, out) }
    }

    private fun waitForStartedActivity(app: Application, timeout: Duration): Intent? {
        val deadline = System.nanoTime() + timeout.toNanos()
        while (System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val next = shadowOf(app).nextStartedActivity
            if (next != null) return next
            Thread.sleep(50)
        }
        return null
    }
}
