/*
 * Composes three design-system screens in the app theme under Robolectric and checks them through
 * the composition's merged semantics: the items-unavailable dialog, the order-type toggle group,
 * and an ActionButtonContent label wrapped by p3.f_2 and invoked inside a Row. Each test sets the
 * content, drains the main looper with idle, and reads texts from every Compose root under the
 * decor view. It then finds a node by its text, invokes that node's OnClick action directly, and
 * checks the callback the screen was given. click idles after the action, so asserts that follow a
 * click see the recomposed state.
 */
package compose

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.remember
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.compose.action.ToggleButtonModel
import app.compose.action.ToggleGroup
import app.compose.ui.ActionButtonContent
import app.ui2.DispatchItemsUnavailableDialog
import kotlinx.collections.immutable.persistentListOf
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
 * Screens of the first commit drawn with the design system's pieces and the Compose joins: the dispatch
 * "items unavailable" sheet (source-level, its button the design system's text button), the dashboard's order-type
 * toggle (source-level ToggleGroup) and a decompiled Kotlin button label (ActionButtonContent, in the row scope as
 * the shrunk code receives it), themed as the app themes them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class DesignSystemScreensTest {

    /**
     * Walks the whole view tree from the decor view, so nodes come from every Compose root in the
     * window rather than only the first one. With merging on, a clickable node carries the texts
     * of its merged children, which is how click finds a button by its label.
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
     * Duplicates are kept, so callers test membership rather than counts.
     */
    private fun texts(activity: ComponentActivity): List<String> =
        nodes(activity).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** Clicks the node whose merged texts include [text]. */
    private fun click(activity: ComponentActivity, text: String) {
        // first throws if no clickable node shows the text, so a missing button fails the test at
        // this point. Requiring OnClick skips plain text nodes that show the same words.
        val node = nodes(activity).first { n ->
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } &&
                n.config.getOrNull(SemanticsActions.OnClick) != null
        }
        // Runs the handler directly on the test thread rather than dispatching a touch. The action
        // is nullable, so !! fails loudly if a click was registered without a lambda.
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /**
     * Five advances of 20 ms, 100 ms of looper time in all, run posted work and frame callbacks so
     * that composition, layout and effects settle before semantics are read.
     */
    private fun idle() {
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
    }

    @Test
    fun itemsUnavailableSheetShowsItsTextsAndItsButtonDismisses() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var dismissed = 0
        activity.setContent {
            ThemeProvider(ThemeState().theme) {
                DispatchItemsUnavailableDialog(onDismiss = { dismissed++ })
            }
        }
        idle()

        val res = activity.resources
        val shown = texts(activity)
        // The expected strings come from the app's resources rather than literals, so the test
        // follows whatever the string table holds.
        val title = res.getString(com.selnonex.dairyqueen.production.R.string.dispatch_details_error_items_unavailable_title)
        val body = res.getString(com.selnonex.dairyqueen.production.R.string.dispatch_details_error_items_unavailable_body)
        val button = res.getString(com.selnonex.dairyqueen.production.R.string.dispatch_details_error_items_unavailable_button)
        assertTrue("sheet texts in $shown", listOf(title, body, button).all { it in shown })

        // The button is found by its resource label, and one tap must call onDismiss exactly once.
        click(activity, button)
        assertEquals(1, dismissed)
    }

    @Test
    fun orderTypeToggleReportsTheTappedItemAndTheDecompiledLabelShowsInCapitals() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val selected = ArrayList<Int>()
        activity.setContent {
            ThemeProvider(ThemeState().theme) {
                Column {
                    // index 0 starts with Pickup selected; the test only records what
                    // onSelectedIndexChange receives.
                    ToggleGroup(
                        items = persistentListOf(ToggleButtonModel("Pickup", null), ToggleButtonModel("Delivery", null)),
                        index = 0,
                        onSelectedIndexChange = { selected.add(it) },
                    )
                    Row {
                        // Variant 3: the label in capitals in the accent colour (scope a RowScope, e2_2).
                        val label = remember { p3.f_2(ActionButtonContent("order now", 3), 1006, true) }
                        // The remembered instance is reused across recompositions and invoked with
                        // the current composer and flags 0.
                        label.invoke(androidx.compose.foundation.layout.f2_2.a, currentComposer, 0)
                    }
                }
            }
        }
        idle()

        val shown = texts(activity)
        assertTrue("toggle labels in $shown", "Pickup" in shown && "Delivery" in shown)
        assertTrue("decompiled label in $shown", "ORDER NOW" in shown)

        // Tapping the second item must report index 1 and nothing else, so the list holds exactly
        // one entry.
        click(activity, "Delivery")
        assertEquals(listOf(1), selected)
    }
}
