package com.selnonex.dairyqueen.features.mydq.managepayments

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.ViewModelProvider
import app.viewmodel.ComponentManager
import componentmanager.FragmentContextWrapper
import contextutils.ContextUtils
import app.di2.FeatureModuleComponent
import app.util.supplier.GeneratedComponentManager
import app.ui2.Preconditions
import app.ui2.ViewModelFactoryProvider
import app.preferences.FragmentStoreProvider
import theme.ThemeState
import viewmodelfactory.FragmentResultListenerLambda
import viewmodelstore.ViewModelStoreProvider
import wallet.ManagePaymentsEntryPoint
import app.wallet.ManagePaymentsScreen
import app.wallet.WalletViewModel

/**
 * Shows the manage payments screen; theme state and view model come from the generated component.
 */
class ManagePaymentsFragment : Fragment(), GeneratedComponentManager<Any?> {
    var componentManager: FragmentContextWrapper? = null
    /**
     * Volatile so the lock-free first check in generatedComponent sees a fully assigned holder.
     */
    @Volatile
    lateinit var componentHolder: ComponentManager
    var dependency: ThemeState? = null
    var contextInjected = false
    val componentLock = Any()
    var injected = false
    val viewModelDelegate: ViewModelLazy<WalletViewModel>

    init {
        val fragmentStoreProvider2 = FragmentStoreProvider<Any>(this, 14)
        val fragmentStoreProvider3 = FragmentStoreProvider<ViewModelStoreOwner>(fragmentStoreProvider2, 15)

        val fragment = this

        // Unsynchronized lazy; resolve it from one thread only.
        val lazy = lazy(LazyThreadSafetyMode.NONE, fragmentStoreProvider3)

        val kClass = WalletViewModel::class

        val store = ViewModelStoreProvider<ViewModelStore>(lazy, 16)
        val creationExtras = ViewModelStoreProvider<CreationExtras>(lazy, 17)

        val defaultDelegate = FragmentResultListenerLambda(18, fragment, lazy)


        viewModelDelegate = ViewModelLazy(
            kClass,
            store,
            defaultDelegate,
            creationExtras

        )
    }

    /**
     * The view model is created on first read of this property, not at construction.
     */
    val viewModel: WalletViewModel
        get() = viewModelDelegate.value

    // Field injection from the generated component, done once
    fun injectDependencies() {
        if (!injected) {
            // Set first, so a second onAttach through either overload does not inject again.
            injected = true
            val entryPoint = generatedComponent() as ManagePaymentsEntryPoint?

            dependency = (entryPoint as FeatureModuleComponent).component.themeStateProvider.get() as ThemeState
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        val defaultFactory = super.defaultViewModelProviderFactory
        // Default-factory ViewModels are built through this wrapper rather than the plain factory.
        return ViewModelFactoryProvider.wrap(this, defaultFactory)
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)

        val wrapper = componentManager
        // Re-attaching is allowed only for the activity the existing wrapper came from.
        Preconditions.checkState(
            wrapper == null || ComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        ensureContextWrapper()
        injectDependencies()
    }

    override fun onAttach(context: Context) {

        super.onAttach(context)
        ensureContextWrapper()
        injectDependencies()
    }

    override fun getContext(): Context? {
        // Without a host context or an injected base context there is nothing to return.
        if (super.getContext() == null && !contextInjected) {
            return null
        }
        ensureContextWrapper()
        return componentManager
    }

    fun ensureContextWrapper() {
        if (componentManager == null) {
            componentManager = FragmentContextWrapper(
                super.getContext(),
                this
            )
            // Decided once, when the wrapper is built, and never recomputed.
            contextInjected = ContextUtils.isInjectedContext(super.getContext())
        }
    }

    override fun generatedComponent(): Any {
        // Double-checked creation of the component holder
        if (!this::componentHolder.isInitialized) {
            synchronized(componentLock) {
                if (!this::componentHolder.isInitialized) {
                    componentHolder = ComponentManager(this)
                }
            }
        }
        return componentHolder.generatedComponent()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Inflated views get a context wrapped around this fragment.
        val cloneInContext = inflater.cloneInContext(
            FragmentContextWrapper(
                inflater,
                this
            )
        )
        return cloneInContext
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // requireContext uses the overridden getContext, so the view holds the wrapper; it throws
        // on null.
        val composeView = ComposeView(requireContext())
        // No composition strategy is set here, so the ComposeView default applies.
        composeView.setContent {
            // The screen receives the fragment itself and reads what it needs from it, including
            // the view model.
            ManagePaymentsScreen(this@ManagePaymentsFragment)
        }
        return composeView
    }
}
