/*
 * Renders the about-rewards screen under Robolectric with content fetched from a stub content
 * server. It checks that the three entries and their buttons appear in order, and that tapping one
 * runs only its own action. The content repository is refreshed to completion before
 * AboutRewardsViewModel is built. The screen is then hosted in a bare activity and the main looper
 * is pumped once. Its semantics text is read in tree order, and the AboutRewardsActions lambdas
 * record which callbacks fire.
 */
package rewards.about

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
import app.account.CmsContentRepository
import app.account.LocaleProviderImpl
import app.auth3.GraphQlApi
import app.dispatch9.DispatchHolder
import app.livedata.SingleEventLiveData
import app.settings3.AppPreferences
import app.ui2.AboutScreen
import com.squareup.moshi.Moshi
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
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.StubServers
import theme.ThemeProvider
import theme.ThemeState
import java.time.Duration

/**
 * M36 about rewards through RewardsAboutFragment's screen (app/ui2 AboutScreen over the graph's
 * AboutRewardsViewModel, against the content stand-in): once the rewards content has loaded, the
 * three entries show the content's three bullets under their order now, view all and find location
 * buttons, and a button reaches the fragment's action.
 */
// The manifest's Application is not in the build yet: the screen needs none.
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class AboutRewardsScreenTest {

    /**
     * Class-wide server, started once before the tests and closed after them.
     */
    companion object {
        private lateinit var servers: StubServers

        @BeforeClass
        @JvmStatic
        fun startServers() {
            servers = StubServers.start(listOf("content"))
            // The URL is only available after start, so the property is set here.
            System.setProperty("server.content.url", servers.url("content"))
        }

        @AfterClass
        @JvmStatic
        fun stopServers() {
            System.clearProperty("server.content.url")
            servers.close()
        }
    }

    /**
     * Finds every Compose root under the decor view and returns their merged semantics nodes.
     * Merging puts a button's label on the clickable node.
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
     * Flattens only Text, not EditableText, in node order. The order matters for the entries
     * check.
     */
    private fun texts(activity: ComponentActivity) =
        nodes(activity).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    @Test
    fun theEntriesShowTheRewardsContentAndTheirButtonsAct() {
        val app: Application = RuntimeEnvironment.getApplication()
        val preferences = app.getSharedPreferences("about-rewards-test", Context.MODE_PRIVATE)
        val content = Retrofit.Builder()
            .baseUrl(main.ServerUrls.content)
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            .build()
            .create(GraphQlApi::class.java)
        val cms = CmsContentRepository(content, LocaleProviderImpl(AppPreferences(preferences)))
        // Blocks until the content is loaded, so the view model is built over a repository that
        // already holds it.
        runBlocking { cms.refreshContent() }
        val viewModel = AboutRewardsViewModel(SingleEventLiveData(), cms, DispatchHolder(26, null, null))
        // Records each action's name in call order, so the final check also proves no other action
        // ran.
        val clicked = ArrayList<String>()
        // The five callbacks are positional; each one only appends its own name.
        val actions = AboutRewardsActions(
            { clicked.add("close") }, { clicked.add("order now") }, { clicked.add("view all") },
            { clicked.add("find location") }, { clicked.add("faq") },
        )
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { ThemeProvider(ThemeState().theme) { AboutScreen(viewModel, actions) } }
        // Five 20 ms looper advances let composition and the first state collection run before
        // reading the tree.
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }

        val shown = texts(activity)
        val entries = listOf(
            "Order in the app or scan in store", "ORDER NOW",
            "Collect points on every order", "VIEW ALL",
            "Redeem points for free treats", "FIND LOCATION",
        )
        // Filtering keeps the shown texts that are entries, in display order. Equality therefore
        // checks presence, order and count: a "VIEW ALL" shown twice would give seven items and
        // fail. The message prints every shown text.
        assertEquals(shown.toString(), entries, shown.filter { it in entries })
        assertTrue(shown.toString(), "STILL HAVE QUESTIONS" in shown)

        // Matches the exact label on a node that also has a click action, so a plain text node
        // with the same words is skipped.
        val viewAll = nodes(activity).first { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "VIEW ALL" } &&
                node.config.getOrNull(SemanticsActions.OnClick) != null
        }
        viewAll.config[SemanticsActions.OnClick].action!!.invoke()
        // Exactly one callback ran. If "order now" had also fired, the list would be two long and
        // fail.
        assertEquals(listOf("view all"), clicked)
    }
}
