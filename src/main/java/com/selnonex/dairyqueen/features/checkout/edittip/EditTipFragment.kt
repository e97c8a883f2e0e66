/*
 * Hosts the edit-tip screen as a ComposeView, with dependencies drawn from a generated component
 * and a TipsViewModel resolved lazily. Both onAttach overloads run initializeComponentContext and
 * then inject. Their guards make every repeat a no-op, so the wrapper and theme exist before
 * onCreateView needs them. The content reads viewModel and getSelectedTheme, and goBack pops this
 * screen off the navigation back stack.
 */
package com.selnonex.dairyqueen.features.checkout.edittip

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.g3_2
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.lifecycle.ViewModelProvider
import app.network.ComposableLambda
import app.viewmodel.FragmentComponentManager
import components.FragmentContextWrapper
import app.checkout.contactinfo.SwitchLambda
import contextfix.ContextUtils
import app.di2.FeatureModuleComponent
import app.util.supplier.GeneratedComponentManager
import theme.ThemeState
import app.tips.EditTipContentLambda
import tips.EditTipInjector
import app.tips.ScreenProviderLambda
import app.tips.TipsViewModel
import app.ui2.Preconditions
import app.ui2.ViewModelFactoryProvider
import app.bitmap.ViewModelLazy
import viewmodelstore.ViewModelStoreProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras

class EditTipFragment : Fragment(), GeneratedComponentManager<Any> {

    /**
     * The first wrapper built stays for the fragment's lifetime, and getContext returns it in
     * place of the host's context.
     */
    @JvmField
    var contextWrapper: FragmentContextWrapper? = null

    @Volatile
    @JvmField
    var componentManager: FragmentComponentManager? = null

    @JvmField
    var themeState: ThemeState? = null

    /**
     * Set once from ContextUtils when the wrapper is made. While true, getContext keeps returning
     * the wrapper even after the base context becomes null.
     */
    @JvmField
    var contextFixDisabled: Boolean = false

    @JvmField
    val componentManagerLock = Any()

    @JvmField
    var injected: Boolean = false

    @JvmField
    val viewModelLazy: ViewModelLazy<TipsViewModel>

    init {
        val ownerProducer = ScreenProviderLambda(this, 0)
        val owner = lazy(LazyThreadSafetyMode.NONE, ScreenProviderLambda(ownerProducer, 1))
        val viewModelClass = TipsViewModel::class
        val storeProducer = ViewModelStoreProvider<ViewModelStore>(owner, 4)
        val extrasProducer = ViewModelStoreProvider<CreationExtras>(owner, 5)
        val factoryProducer = SwitchLambda(11, this, owner)
        // No view model exists yet. It is created on the first read of viewModelLazy, from the
        // store, factory and extras the producers return at that moment.
        viewModelLazy = ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer)
    }

    /** The tip view model, created on first read (the screen's content reads it). */
    val viewModel: Lazy<TipsViewModel>
        get() = viewModelLazy

    /** The injected theme, under the name the screen's content reads. */
    val getSelectedTheme: ThemeState
        get() = themeState!!

    /** Leaves the tip screen: the close button, and once the tip is on the cart. */
    fun goBack() {
        // The Boolean result of popBackStack is dropped, so whether anything was actually popped
        // is not checked.
        findNavController().popBackStack()
    }

    // Creates the component manager once, guarded by double-checked locking.
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun getContext(): Context? {
        if (super.getContext() == null && !contextFixDisabled) {
            return null
        }
        initializeComponentContext()
        return contextWrapper
    }

    /**
     * The framework's default factory is handed to ViewModelFactoryProvider, and what it returns
     * becomes the default factory for view models this fragment requests.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactoryProvider.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    fun initializeComponentContext() {
        // Only the first call builds anything. Later calls from either onAttach overload or from
        // getContext leave the existing wrapper and flag untouched.
        if (contextWrapper == null) {
            val context = super.getContext()
            contextWrapper = FragmentContextWrapper(context, this)
            contextFixDisabled = ContextUtils.isContextFixDisabled(super.getContext())
        }
    }

    // Pulls the fragment's dependencies from the generated component, only once.
    fun inject() {
        if (!injected) {
            injected = true
            // The generated component must implement both the injector and FeatureModuleComponent,
            // or the casts throw. The theme then comes from the app component's provider.
            themeState = ((generatedComponent() as EditTipInjector) as FeatureModuleComponent)
                .appComponent.themeStateProvider.get() as ThemeState
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        inject()
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        val context = requireContext()
        val view = ComposeView(context)
        // The strategy is set before setContent and decides when this view's composition is
        // disposed.
        view.setViewCompositionStrategy(g3_2.a)
        val content = EditTipContentLambda(this)
        view.setContent { content() }
        return view
    }

    override fun onGetLayoutInflater(bundle: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(bundle)
        // Anything inflated through the returned inflater gets, as its context, a
        // FragmentContextWrapper built from the framework's inflater.
        return inflater.cloneInContext(FragmentContextWrapper(inflater, this))
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = contextWrapper
        // A re-attach whose existing wrapper resolves to a different activity fails this check
        // with the message shown.
        Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        inject()
    }
}
