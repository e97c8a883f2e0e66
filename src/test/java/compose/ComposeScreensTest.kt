package compose

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.compose2.ContentSectionLambda
import app.compose3.AppBarComponents
import app.deal.sheet.CustomizationBlock
import app.productoptions.DoneButtonState
import cart.StringLabelLambda
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import theme.DqColorScheme
import theme.DqColorSchemes
import theme.LocalAppColors
import theme.ThemeProvider
import theme.ThemeState
import java.time.Duration

/**
 * Screens of the first commit composed through the joins of the shrunk Compose names: the app theme (ThemeState's
 * theme, provided by ThemeProvider), a source-level @Composable (AppBarComponents.titleBar), a decompiled Kotlin
 * composable (ContentSectionLambda: it emits its box node through the composer bridge h3.s_2 and the node setters
 * t4.h_2, and provides the content colour and text style) hosting a decompiled Java composable (StringLabelLambda:
 * material3 Text through app.compose2.sa_2), and the texts they show read back from the composition's semantics.
 */
// The manifest's Application is not in the build yet (build-excludes.txt): the screens need none.
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class ComposeScreensTest {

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

    private fun idle() {
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
    }

    @Test
    fun themedScreensShowTheirTexts() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var providedScheme: Any? = null
        activity.setContent {
            // The theme a screen fragment reads from its injected ThemeState.
            ThemeProvider(ThemeState().theme) {
                providedScheme = LocalAppColors.current
                Column {
                    AppBarComponents.titleBar(title = "Rewards")
                    PlainTooltipSection()
                }
            }
        }
        idle()

        val texts = textsOnScreen(activity)
        assertTrue("title bar text in $texts", "Rewards" in texts)
        assertTrue("decompiled Java label inside the decompiled Kotlin section in $texts", "42" in texts)
        // The theme provides the first commit's default scheme (a DqColorScheme), which the decompiled callers cast.
        assertTrue(providedScheme is DqColorScheme)
        assertEquals(DqColorSchemes.defaultScheme, providedScheme)
    }

    /**
     * A screen part of the app as the shrunk build compiled it: the customization sheet's done card (decompiled Kotlin
     * CustomizationBlock 1: a surface around the card content, whose button label is CustomizationBlock 0), themed as
     * the app themes it; it shows the done text in capitals and the price.
     */
    @Test
    fun customizationSheetShowsItsDoneButton() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var clicks = 0
        val state = DoneButtonState({ clicks++ }, "Add to order", "$4.29")
        activity.setContent {
            ThemeProvider(ThemeState().theme) {
                val block = remember { p3.f_2(CustomizationBlock(state, 1), 1003, true) }
                // A receiver lambda: the card reads no receiver.
                block.invoke(Unit, currentComposer, 0)
            }
        }
        idle()

        val texts = textsOnScreen(activity)
        assertTrue("done text in $texts", "ADD TO ORDER" in texts)
        assertTrue("price in $texts", "$4.29" in texts)
        assertEquals(0, clicks)
    }

    /**
     * A lazy list filled as the decompiled list contents fill it (k2: the LazyListScope as an h_2, items through
     * b_2.c, each item's content a composable lambda with the item scope as a c_2 and the index), each item showing
     * the decompiled Java label of its number.
     */
    @Test
    fun lazyListItemsShowTheirLabels() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val scopes = ArrayList<Any?>()
        activity.setContent {
            ThemeProvider(ThemeState().theme) {
                val itemContent = remember {
                    val content: (Any?, Any?, h3.s_2, Any?) -> Unit = { scope, index, composer, _ ->
                        scopes.add(scope)
                        StringLabelLambda(100 + index as Int).invoke(composer, 0)
                    }
                    p3.f_2(content, 1004, true)
                }
                LazyColumn { k2.b_2.c(k2.h_2(this), 3, itemContent) }
            }
        }
        idle()

        val texts = textsOnScreen(activity)
        assertTrue("item labels in $texts", listOf("100", "101", "102").all { it in texts })
        assertTrue(scopes.isNotEmpty() && scopes.all { it is k2.c_2 })
    }

    /**
     * The decompiled tooltip section (max width 200 dp, content colour black) around the decompiled label of 42,
     * both as composable lambdas (p3.f_2) called with the current composer as source-level code calls a lambda.
     */
    @Composable
    private fun PlainTooltipSection() {
        val section = remember {
            val label = p3.f_2(StringLabelLambda(42), 1001, true)
            p3.f_2(ContentSectionLambda(200f, Color.Black.value.toLong(), label), 1002, true)
        }
        @Suppress("UNCHECKED_CAST")
        (section as (Composer, Int) -> Unit).invoke(currentComposer, 0)
    }
}
