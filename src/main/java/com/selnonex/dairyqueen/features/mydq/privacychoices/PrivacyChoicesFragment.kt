/*
 * Hosts the privacy choices screen as Compose content inside a fragment, and pulls its
 * dependencies from a component when the fragment is attached. Each attach first builds the
 * wrapped context once and then injects the theme. The injection casts the result of get() to
 * FeatureModuleComponent, and get() builds its component manager only when first asked. The view
 * model is created only when viewModel or getViewModel() is first read, through the owner, factory
 * and extras producers that are handed to ViewModelLazy.
 */
package com.selnonex.dairyqueen.features.mydq.privacychoices

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.g3_2
import androidx.fragment.app.Fragment
import app.network.ComposableLambda
import contexts.ContextUtils
import app.di2.FeatureModuleComponent
import app.checkout.contactinfo.SwitchLambda
import app.util.supplier.GeneratedComponentManager
import kotlin.LazyThreadSafetyMode
import lifecycle.ViewModelFactory
import app.viewmodel.ComponentManager
import app.viewmodel.FragmentComponentManager
import app.preferences.FragmentStoreProvider
import app.checkout.state.privacyChoicesContent
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.checkout.state.PrivacyChoicesViewModel
import viewmodelstore.ViewModelStoreProvider
import app.ui2.Preconditions
import app.ui2.ViewModelFactoryProvider
import theme.ThemeState
import app.bitmap.ViewModelLazy

class PrivacyChoicesFragment : Fragment(), GeneratedComponentManager<Any> {

    /**
     * Only inject() sets this. Because it is lateinit, reading it directly or through
     * getSelectedTheme before the first onAttach throws UninitializedPropertyAccessException.
     */
    lateinit var tracker: ThemeState


    /** The injected theme, under the name the screen's content reads. */

    val getSelectedTheme: ThemeState

        get() = tracker
    /**
     * Volatile, so a thread that sees a non-null value here also sees the fully built manager. It
     * works with lock in get() to create the manager under double-checked locking.
     */
    @Volatile
    var componentManager: ComponentManager? = null
    /**
     * Guards inject(). Both onAttach overloads call inject(), and this flag makes only the first
     * call do the work.
     */
    var injected = false
    /**
     * initContextWrapper() creates this once, and getContext() returns it from then on.
     * hasWrappedContext records whether the base context was already wrapped, which lets
     * getContext() keep returning the wrapper even after super.getContext() becomes null.
     */
    var contextWrapper: FragmentComponentManager? = null
    var hasWrappedContext = false

    /**
     * Built at construction but lazy: nothing resolves until value is read. The owner lazy uses
     * LazyThreadSafetyMode.NONE, so it is not synchronized and is meant to be read from one
     * thread. The store, factory and extras producers all share that one resolved owner.
     */
    val viewModelLazy = run {
        val ownerProducer = FragmentStoreProvider<Any>(this, 28)
        val ownerLazy = lazy(LazyThreadSafetyMode.NONE, FragmentStoreProvider<ViewModelStoreOwner>(ownerProducer, 5))
        ViewModelLazy(
            PrivacyChoicesViewModel::class,
            ViewModelStoreProvider<ViewModelStore>(ownerLazy, 0),
            SwitchLambda(26, this, ownerLazy),
            ViewModelStoreProvider<CreationExtras>(ownerLazy, 1),
        )
    }

    val lock = Any()

    /**
     * The unsynchronized check skips the lock once the manager exists. The second check inside the
     * lock stops two racing threads from both creating one. Each call still asks the manager for
     * its component.
     */
    override fun get(): Any {
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = ComponentManager(this)
                }
            }
        }
        return componentManager!!.get()
    }

    /**
     * Returns null only when there is no base context and the context was never wrapped. Otherwise
     * it makes sure the wrapper exists and returns it in place of the raw context.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !hasWrappedContext) {
            return null
        }
        initContextWrapper()
        return contextWrapper
    }

    /**
     * This is a getter, so every read wraps the current default factory afresh instead of caching
     * one.
     */
    override val defaultViewModelProviderFactory: ViewModelFactory get() = ViewModelFactoryProvider.createFactory(this,
        super.defaultViewModelProviderFactory)

    fun getViewModel(): PrivacyChoicesViewModel = viewModelLazy.value

    /** The same view model, under the name the screen's content reads. */
    val viewModel: PrivacyChoicesViewModel
        /**
         * The JvmName stops this getter from compiling to getViewModel(), which would clash with
         * the function above. Both return the same lazily created instance.
         */
        @JvmName("viewModel") get() = viewModelLazy.value

    /** Close and the handled "saved" event leave the screen: back to the previous destination. */
    fun onBackClick() {
        androidx.navigation.fragment.NavHostFragment.findNavController(this).navigateUp()
    }

    fun initContextWrapper() {
        if (contextWrapper == null) {
            // Uses super.getContext() rather than the override, because the override calls this
            // method and would recurse.
            contextWrapper = FragmentComponentManager(super.getContext(), this)
            hasWrappedContext = ContextUtils.isHiltWrapped(super.getContext())
        }
    }

    fun inject() {
        if (!injected) {
            injected = true
            val entryPoint = get() as FeatureModuleComponent
            val appComponent = entryPoint.component
            this.tracker = appComponent.themeStateProvider.get() as ThemeState
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initContextWrapper()
        inject()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext(), null, 6).apply {
            setViewCompositionStrategy(g3_2.a)
            setContent { privacyChoicesContent() }
        }
    }

    /**
     * Each inflater is cloned over a new FragmentComponentManager built around it. Views inflated
     * through the clone see that new wrapped context, not contextWrapper.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater =
        super.onGetLayoutInflater(savedInstanceState).let { inflater ->
            inflater.cloneInContext(FragmentComponentManager(inflater, this))
        }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = contextWrapper
        // If an earlier attach already built a wrapper, the activity it unwraps to must be this
        // same activity. Attaching to a different activity fails the check.
        Preconditions.checkState(wrapper == null || ComponentManager.unwrapActivity(
            wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
        // Both onAttach overloads run these two calls. The null check in initContextWrapper() and
        // the injected flag make the second run do nothing.
        initContextWrapper()
        inject()
    }
}
