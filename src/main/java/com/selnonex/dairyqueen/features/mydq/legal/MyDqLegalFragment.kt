package com.selnonex.dairyqueen.features.mydq.legal

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.g3_2
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.ViewModelProvider
import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import app.ui.deals.NavigationIntents
import app.viewmodel.ComponentManager
import componentmanager.FragmentContextWrapper
import contextutils.ContextUtils
import app.di2.FeatureModuleComponent
import app.util.supplier.GeneratedComponentManager
import app.ui2.Preconditions
import app.ui2.ViewModelFactoryProvider
import legal.LegalEntryPoint
import app.legal.LegalScreenContent
import app.legal.LegalViewModel
import app.preferences.FragmentStoreProvider
import theme.ThemeState
import viewmodelfactory.FragmentResultListenerLambda
import viewmodelstore.ViewModelStoreProvider

/**
 * Shows the legal screen in a ComposeView, with theme state and view model resolved through the
 * generated component.
 */
class MyDqLegalFragment : Fragment(), GeneratedComponentManager<Any?> {
    var componentManager: FragmentContextWrapper? = null
    /**
     * Volatile so the first, unsynchronized check in generatedComponent cannot see a half-built
     * holder.
     */
    @Volatile
    lateinit var componentHolder: ComponentManager
    var dependency: ThemeState? = null
    var contextInjected = false
    val componentLock = Any()
    var injected = false
    val viewModelDelegate: ViewModelLazy<LegalViewModel>

    init {
        val fragmentStoreProvider2 = FragmentStoreProvider<Any>(this, 9)
        val fragmentStoreProvider3 = FragmentStoreProvider<ViewModelStoreOwner>(fragmentStoreProvider2, 10)

        val fragment = this

        // NONE means no locking; the owner must be resolved from a single thread.
        val lazy = lazy(LazyThreadSafetyMode.NONE, fragmentStoreProvider3)

        val kClass = LegalViewModel::class

        val store = ViewModelStoreProvider<ViewModelStore>(lazy, 12)
        val creationExtras = ViewModelStoreProvider<CreationExtras>(lazy, 13)

        val defaultDelegate = FragmentResultListenerLambda(16, fragment, lazy)


        // Nothing is created until value is first read, so construction touches no lifecycle
        // state.
        viewModelDelegate = ViewModelLazy(
            kClass,
            store,
            defaultDelegate,
            creationExtras

        )
    }

    // Field injection from the generated component, done once
    fun injectDependencies() {
        if (!injected) {
            // Flipped before injecting, so later attach calls skip this block.
            injected = true
            val entryPoint = generatedComponent() as LegalEntryPoint?

            dependency = (entryPoint as FeatureModuleComponent).component.themeStateProvider.get() as ThemeState
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        val defaultFactory = super.defaultViewModelProviderFactory
        return ViewModelFactoryProvider.wrap(this, defaultFactory)
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)

        val wrapper = componentManager
        // A retained instance attached to a second activity fails here rather than keep the first
        // activity's wrapper.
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
        // Returns null before attach unless the base context was injected.
        if (super.getContext() == null && !contextInjected) {
            return null
        }
        // Builds the wrapper on first use; later calls return the same instance.
        ensureContextWrapper()
        return componentManager
    }

    fun ensureContextWrapper() {
        if (componentManager == null) {
            componentManager = FragmentContextWrapper(
                super.getContext(),
                this
            )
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
        // Wraps the inflater so inflated views resolve through this fragment.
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

        // Goes through getContext, so ComposeView receives the wrapper; throws if getContext
        // returns null.
        val composeView = ComposeView(requireContext())
        composeView.setViewCompositionStrategy(g3_2.a)
        // The view model is created on first composition, not when the view is built.
        composeView.setContent(p3.f_2(LegalScreenContent(this, 0), 1641931905, true).real() as @Composable () -> Unit)
        return composeView
    }

    /** The injected theme, under the name the screen's content reads. */
    val getSelectedTheme: ThemeState
        get() = dependency!!

    /** Back to the account hub. */
    fun onClickBack() {
        findNavController().popBackStack()
    }

    /** The terms page of the user's country in the browser. */
    fun onClickTermsConditions() {
        NavigationIntents.openUrl(requireActivity(), viewModelDelegate.value.viewState.termsConditions)
    }

    /** The privacy statement of the user's country in the browser. */
    fun onClickPrivacy() {
        NavigationIntents.openUrl(requireActivity(), viewModelDelegate.value.viewState.privacyStatement)
    }

    /** The accessibility statement of the user's country in the browser. */
    fun onClickAccessibility() {
        NavigationIntents.openUrl(requireActivity(), viewModelDelegate.value.viewState.accessibilityStatement)
    }
}
