/*
 * Hosts PrivacyChoicesContent in a ComponentActivity, wired to a PrivacyChoicesViewModel built
 * directly, and drives it by invoking semantics click actions. The content reads the tracking flag
 * and the pending-events queue from the view model's flows through collectAsState, so each change
 * recomposes it. To tell that a step took effect, the test watches those flows and the back
 * callback rather than the screen. Helpers find clickable nodes by text or content description
 * across every Compose root and poll the main looper.
 */
package app.checkout.state

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.dispatch7.TaggedDelegate
import app.livedata.SingleEventLiveData
import app.runtime.FeatureHelper
import app.ui.deals.PrivacyChoicesContent
import io.branch.referral.Branch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Privacy choices through the screen: a guest with ad tracking allowed picks "Opt out" and saves; the
 * choice is the view model's, and the "saved" event closes the screen and leaves the queue.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PrivacyChoicesScreenTest {

    @Test
    fun optingOutAndSavingClosesTheScreen() {
        // The app's start sets Branch up; the view model reads its tracking flag.
        Branch.getAutoInstance(RuntimeEnvironment.getApplication())
        val viewModel = PrivacyChoicesViewModel(SingleEventLiveData(), FeatureHelper(), TaggedDelegate(0, null, null))
        // Precondition: tracking starts enabled, and the opt-out click below depends on it.
        assertTrue(viewModel.adTrackingEnabledFlow.value)
        // Set only by onBackClicked, so its becoming true is how the test sees the screen close.
        var closed = false
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Wired as PrivacyChoicesFragment.privacyChoicesContent wires it.
        activity.setContent {
            PrivacyChoicesContent(
                onBackClicked = { closed = true },
                onSaveButtonClicked = viewModel::saveAdTrackingPreference,
                isOptedIn = viewModel.adTrackingEnabledFlow.collectAsState().value,
                onOptInClicked = viewModel::optInToAdTracking,
                onOptOutClicked = viewModel::optOutOfAdTracking,
                events = viewModel.pendingEventsFlow.collectAsState().value,
                markEventHandled = viewModel::markEventHandled,
            )
        }
        awaitUntil { nodes(activity).any { "Opt out" in it.texts() } }

        // The opt-out row's radio reads "Unselected" while tracking is allowed.
        click(activity) { "Unselected" in it.descriptions() }
        // Picking opt-out changes the view model's flag but must not close the screen.
        awaitUntil { !viewModel.adTrackingEnabledFlow.value }
        assertFalse(closed)

        // An exact text match: the clickable node whose subtree texts include "Save".
        click(activity) { "Save" in it.texts() }
        awaitUntil { closed }
        // closed alone doesn't show the event left the queue. The queue must be empty too, and the
        // choice must still be opted out.
        assertEquals(emptyList<Any>(), viewModel.pendingEventsFlow.value)
        assertFalse(viewModel.adTrackingEnabledFlow.value)
    }

    /**
     * first() throws if no clickable node matches, failing the test at the step that couldn't find
     * its target.
     */
    private fun click(activity: ComponentActivity, match: (SemanticsNode) -> Boolean) {
        val node = nodes(activity).first { it.config.getOrNull(SemanticsActions.OnClick) != null && match(it) }
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun nodes(activity: ComponentActivity): List<SemanticsNode> {
        val roots = ArrayList<ViewRootForTest>()
        fun walk(view: View) {
            if (view is ViewRootForTest) roots.add(view)
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return roots.flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }
    }

    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() }

    /**
     * ContentDescription holds a list per node; the node's own descriptions come before all of its
     * descendants', gathered recursively.
     */
    private fun SemanticsNode.descriptions(): List<String> =
        config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() + children.flatMap { it.descriptions() }

    /** Runs the main looper until [done] holds (or 10 s pass). */
    private fun awaitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // done() is checked once more after the loop, so a timeout fails here with this message.
        assertTrue("condition not reached in time", done())
    }
}
