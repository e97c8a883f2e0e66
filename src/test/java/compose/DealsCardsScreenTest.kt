package compose

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.deals2.DealsEmptyUiState
import app.ui.deals.Content
import app.ui.deals.drawablePainter
import app.ui.deals.promoCard
import com.selnonex.dairyqueen.production.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import theme.ThemeProvider
import theme.ThemeState
import java.time.Duration

/**
 * Two source-level composables of the first commit's deals screens, composed through the joins they reach: the empty
 * deals state (its drawable through drawablePainter, its gaps through the spacing scale's Space2.Instance and the
 * decompiled PaddedSpacer) and the promo card with its dot background (the rebrand dot bitmap through
 * rememberImageBitmap(drawableResource(...)) tinted with RebrandDotColor, padding by a spacing token).
 */
// The manifest's Application is not in the build yet (build-excludes.txt): the screens need none.
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class DealsCardsScreenTest {

    /** Every text the composition shows (unmerged semantics nodes of each Compose root in the window). */
    private fun textsOnScreen(activity: ComponentActivity): List<String> {
        val roots = ArrayList<ViewRootForTest>()
        fun walk(view: View) {
            if (view is ViewRootForTest) roots.add(view)
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return roots.flatMap { root ->
            root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false).flatMap { node ->
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
            }
        }
    }

    /** The content descriptions the composition shows. */
    private fun descriptionsOnScreen(activity: ComponentActivity): List<String> {
        val roots = ArrayList<ViewRootForTest>()
        fun walk(view: View) {
            if (view is ViewRootForTest) roots.add(view)
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return roots.flatMap { root ->
            root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false).flatMap { node ->
                node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
            }
        }
    }

    private fun idle() {
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
    }

    @Test
    fun emptyDealsStateShowsItsHeadlineBodyAndIcon() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            ThemeProvider(ThemeState().theme) {
                Content(DealsEmptyUiState("No deals", "Nothing here yet", "Check back soon for new deals."), Modifier)
            }
        }
        idle()

        val texts = textsOnScreen(activity)
        // The headline is shown upper-cased, the body as given.
        assertTrue("headline in $texts", "NOTHING HERE YET" in texts)
        assertTrue("body in $texts", "Check back soon for new deals." in texts)
        assertTrue("icon description", "No deals" in descriptionsOnScreen(activity))
    }

    @Test
    fun promoCardsShowTitleSubtitleAndDetail() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var clicks = 0
        activity.setContent {
            ThemeProvider(ThemeState().theme) {
                Column {
                    // With a detail the card draws the dot pattern behind it; without one it has a plain background.
                    promoCard(
                        onClick = { clicks++ },
                        title = "Free cone",
                        subtitle = "With any purchase",
                        iconPainter = drawablePainter(R.drawable.ic_deals_empty_rebrand),
                        detail = "NEW",
                    )
                    promoCard(
                        onClick = { clicks++ },
                        title = "Double points",
                        subtitle = "This weekend",
                        iconPainter = drawablePainter(R.drawable.ic_deals_empty_rebrand),
                    )
                }
            }
        }
        idle()

        val texts = textsOnScreen(activity)
        assertTrue("titles in $texts", "FREE CONE" in texts && "DOUBLE POINTS" in texts)
        assertTrue("subtitles in $texts", "With any purchase" in texts && "This weekend" in texts)
        assertTrue("detail badge in $texts", "NEW" in texts)
        assertEquals(0, clicks)
    }
}
