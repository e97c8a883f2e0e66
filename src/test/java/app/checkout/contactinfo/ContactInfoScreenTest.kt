/*
 * Drives CheckoutContactInfoFragment inside a Robolectric FragmentActivity, with its injected
 * fields set by hand, and acts on its Compose content through semantics actions.
 * TestComponentManager gives the fragment a component whose Hilt view-model factory builds
 * ContactInfoViewModel through Builder. The nodes, texts and editableText helpers read every
 * Compose root under the window. The idle and awaitUntil helpers pump the main looper, so each
 * action is followed by a wait before the next lookup.
 */
package app.checkout.contactinfo

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.component.ComponentOwner
import app.livedata.SingleEventLiveData
import app.runtime.FeatureHelper
import app.support.FieldError
import app.viewmodel.FragmentComponentManager
import components.FragmentContextWrapper
import com.selnonex.dairyqueen.common.domain.checkout.ContactInfo
import com.selnonex.dairyqueen.features.checkout.contactinfo.CheckoutContactInfoFragment
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import theme.ThemeState

/**
 * Checkout's edit-contact-info sheet (guest contact info) as CheckoutContactInfoFragment
 * shows it, over the first commit's ContactInfoViewModel: the guest clears the phone number and
 * taps "Update info"; the phone field shows the code's own error ("Invalid phone") and no contact
 * info goes back to checkout.
 */
// The manifest's Application and the app's graph are not built in this test: the fragment's
// component hands out only the view-model factory, built as the graph's slot 12 builds the view model.
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class ContactInfoScreenTest {

    @Test
    fun clearingThePhoneNumberShowsTheFieldsErrorOnUpdate() {
        // The number has ten digits, so the field shows it formatted. The phone lookup below keeps
        // only the digits of the field's text before comparing, so the formatting characters don't
        // stop the match.
        val guest = ContactInfo("Pat", "Lee", "5551234567", "pat@example.com")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var results = 0
        activity.supportFragmentManager.setFragmentResultListener("CheckoutContactInfoFragmentResultKey", activity) { _, _ ->
            results++
        }
        val fragment = CheckoutContactInfoFragment()
        // As checkout opens it (ActionCheckoutFragmentToCheckoutContactInfoFragment's arguments).
        fragment.arguments = Bundle().apply { putParcelable("CONTACT_INFO", guest) }
        // These fields are filled before the transaction, so they are already in place when the
        // fragment attaches and creates its view model.
        fragment.themeState = ThemeState()
        fragment.injected = true
        // Routes view-model creation through TestComponentManager, so the view model comes from
        // Builder in this file.
        fragment.componentManager = TestComponentManager(fragment)
        // The context wrapper as initializeComponentContext builds it (the Application here holds no
        // Hilt component to read the context-fix flag from).
        fragment.contextWrapper = FragmentContextWrapper(activity, fragment)
        // commitNow runs the add synchronously, so the fragment is attached and its view is
        // created on return. The Compose content still needs looper passes, hence the wait that
        // follows.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        awaitUntil { nodes(activity).any { "Update info" in it.texts() } }
        // The field shows the number formatted ("(555) 123-4567").
        val phone = nodes(activity).first { node ->
            node.config.getOrNull(SemanticsActions.SetText) != null &&
                node.editableText().filter { it.isDigit() } == "5551234567"
        }
        // Replaces the field's text with an empty string through its semantics action. idle runs
        // the queued work so the change is applied before the button is looked up.
        phone.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(""))
        idle()
        // The clickable node matches through texts(), which also reads its children, so a button
        // whose label sits in a child node still counts. first() takes the earliest match in
        // traversal order.
        val update = nodes(activity).first { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null && "Update info" in node.texts()
        }
        update.config[SemanticsActions.OnClick].action!!.invoke()

        awaitUntil { nodes(activity).any { "Invalid phone" in it.texts() } }
        assertEquals(FieldError.EMPTY, fragment.viewModel.value.textFieldState.value.error)
        // errors stays empty: the failed phone check publishes nothing, whereas a passing check
        // adds a ValidState entry, as ContactInfoUpdateTest checks.
        assertTrue(fragment.viewModel.value.errors.value.isEmpty())
        assertEquals(0, results)
        assertTrue(fragment.isAdded)
    }

    /** The fragment's component: Hilt's view-model factory over ContactInfoViewModel only. */
    private class TestComponentManager(fragment: CheckoutContactInfoFragment) : FragmentComponentManager(fragment) {
        /**
         * Hilt's default view-model factory reads its internal factory from the component through
         * FragmentEntryPoint, so the returned object implements that interface along with
         * GeneratedComponent.
         */
        override fun generatedComponent(): Any = object : DefaultViewModelFactories.FragmentEntryPoint, dagger.hilt.internal.GeneratedComponent {
            override fun getHiltInternalFactoryFactory() =
                DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                    mapOf(ContactInfoViewModel::class.java to true), Builder()
                )
        }
    }

    private class Builder : ViewModelComponentBuilder {
        /**
         * Set by savedStateHandle(). The provider in build() reads it with !!, so it throws if the
         * view model is requested before a handle was passed in.
         */
        private var handle: SavedStateHandle? = null
        override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder = apply { this.handle = handle }
        override fun viewModelLifecycle(lifecycle: ViewModelLifecycle): ViewModelComponentBuilder = this
        override fun build(): dagger.hilt.android.components.ViewModelComponent = object : ComponentOwner {
            override fun getHiltViewModelMap(): Map<Class<*>, javax.inject.Provider<ViewModel>> =
                mapOf(ContactInfoViewModel::class.java to javax.inject.Provider<ViewModel> {
                    ContactInfoViewModel(SingleEventLiveData(), handle!!, FeatureHelper())
                })
            override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()
        }
    }

    /**
     * Collects every ViewRootForTest under the decor view, depth-first, and lists all nodes of
     * each root unmerged. A label inside a button therefore stays its own node, and texts()
     * gathers it from the children.
     */
    private fun nodes(activity: FragmentActivity): List<SemanticsNode> {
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

    private fun SemanticsNode.editableText(): String = config.getOrNull(SemanticsProperties.EditableText)?.text.orEmpty()

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Runs the main looper until [done] holds (or 10 s pass). */
    private fun awaitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        // Polls against wall-clock time: each pass runs the main-looper work that is due, then
        // sleeps 10 ms so work on other threads can progress.
        while (!done() && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(10)
        }
        // done() is evaluated once more, so a condition met on the final pass still passes;
        // otherwise the test fails with "timed out".
        assertTrue("timed out", done())
    }
}
