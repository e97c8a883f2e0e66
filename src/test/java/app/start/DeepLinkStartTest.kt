package app.start

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import app.account.AccountRepository
import com.selnonex.dairyqueen.MainActivity
import com.selnonex.dairyqueen.features.initialization.LoadingActivity
import com.selnonex.dairyqueen.production.R
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.StubServers
import java.time.Duration

/**
 * A deep link as Android hands it to the launcher activity (a VIEW intent with the link as its data):
 * the loading screen keeps it, and the home screen opens the link's screen once it shows.
 */
@RunWith(StartRunner::class)
class DeepLinkStartTest {

    companion object {
        private lateinit var servers: StubServers

        @BeforeClass
        @JvmStatic
        fun startServers() {
            System.setProperty("stub.ordering.mfa", "off")
            servers = StubServers.start(listOf("ordering", "content", "consent", "spreedly", "radar"))
            // Each started server becomes one property, for example name "ordering" gives
            // server.ordering.url.
            for ((name, url) in servers.urls()) {
                System.setProperty("server.$name.url", url)
            }
        }

        @AfterClass
        @JvmStatic
        fun stopServers() = servers.close()
    }

    @Test
    fun theDealsLinkOpensTheDealsListAfterTheStart() {
        // The cast fails unless the running Application is the app's own class, whose component
        // supplies the repository.
        val app = RuntimeEnvironment.getApplication() as com.selnonex.dairyqueen.DairyQueenApplication
        // A returning fan, signed in before (the stub ordering server's seeded user).
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putBoolean("initialAppLaunch", false).commit()
        val accounts = app.appComponent.accountRepositoryProvider.get() as AccountRepository
        val session = runBlocking { accounts.loginWithEmail("fan@example.com", "Password1!", "") }
        // All five tokens are saved so that LoadingActivity finds a signed-in session. The bff and
        // refresh tokens must be non-null here.
        runBlocking { accounts.saveAuthTokens(
            session.loyaltyAuthenticationToken,
            session.checkoutAccessToken,
            session.loyaltyAccessToken,
            session.bffToken!!,
            session.refreshToken!!,
        ) }

        // The manifest sends the link to the loading screen, as Android resolves it.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("treatshop://deals")).addCategory(Intent.CATEGORY_BROWSABLE)
        // With flags 0, resolveActivity returns null if no activity accepts the scheme. Then
        // target?.name is null and the assertion below fails instead of throwing.
        val target = app.packageManager.resolveActivity(link, 0)?.activityInfo
        assertEquals(LoadingActivity::class.java.name, target?.name)
        // Names the activity explicitly while keeping the link as the intent's data.
        link.setClassName(app, target!!.name)
        Robolectric.buildActivity(LoadingActivity::class.java, link).setup()
        // 30 seconds covers the loading screen's start work against the servers.
        val started = waitForStartedActivity(app, Duration.ofSeconds(30))
        assertEquals(MainActivity::class.java.name, started?.component?.className)

        // Built from the intent LoadingActivity started, so whatever that intent carries over from
        // the link reaches the home screen.
        val main = Robolectric.buildActivity(MainActivity::class.java, started).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Finds the nav host by its layout id; the cast fails if that fragment is not a
        // NavHostFragment.
        val navHost = main.supportFragmentManager.findFragmentById(R.id.mainNavHostFragment) as NavHostFragment
        assertEquals(R.id.dealsFragment, navHost.navController.currentDestination?.id)
        // The deals list of the signed-in fan (the stub ordering server's deals).
        // The header comes from the content server, the list from the ordering server: each in its own time.
        var texts = screenTexts(main.window.decorView)
        // Polls for up to 10 seconds. The loop ends as soon as both texts appear, and the
        // assertion below reports the last texts seen.
        val end = System.currentTimeMillis() + 10_000
        while (!("YOUR DEALS" in texts && "FREE FRIES" in texts) && System.currentTimeMillis() < end) {
            // Idling the main looper runs posted UI work. The short sleep lets background network
            // calls deliver before the next read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(50)
            texts = screenTexts(main.window.decorView)
        }
        println("deals screen: $texts")
        assertTrue("no deals list in $texts", "YOUR DEALS" in texts && "FREE FRIES" in texts)
    }

    /** The texts a user sees, in views and in Compose semantics. */
    private fun screenTexts(view: View): List<String> {
        val out = mutableListOf<String>()
        // Only VISIBLE views count. An INVISIBLE or GONE view is skipped together with its whole
        // subtree.
        if (view.visibility != View.VISIBLE) return out
        // For a Compose root, text comes from its semantics tree and its child views are not
        // walked.
        if (view is ViewRootForTest) {
            collect(view.semanticsOwner.rootSemanticsNode, out)
            return out
        }
        // Blank texts are skipped and the rest are trimmed.
        if (view is TextView && view.text.isNotBlank()) out += view.text.toString().trim()
        if (view is ViewGroup) for (i in 0 until view.childCount) out += screenTexts(view.getChildAt(i))
        return out
    }

    private fun collect(node: SemanticsNode, out: MutableList<String>) {
        // Walks the semantics tree depth-first and appends every Text entry of each node.
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
        node.children.forEach { collect(it, out) }
    }

    private fun waitForStartedActivity(app: Application, timeout: Duration): Intent? {
        // nanoTime is used for the deadline, so wall-clock changes do not shorten or stretch the
        // wait.
        val deadline = System.nanoTime() + timeout.toNanos()
        while (System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // nextStartedActivity removes the intent it returns, so each started activity is seen
            // only once.
            val next = shadowOf(app).nextStartedActivity
            if (next != null) return next
            Thread.sleep(50)
        }
        // Returns null on timeout; callers' assertEquals on the class name then fails with null.
        return null
    }
}
