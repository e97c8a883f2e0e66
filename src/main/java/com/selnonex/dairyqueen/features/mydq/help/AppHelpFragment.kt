package com.selnonex.dairyqueen.features.mydq.help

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
import androidx.navigation.fragment.findNavController
import app.ui.deals.NavigationIntents
import com.selnonex.dairyqueen.production.R
import apphelp.AppHelpComposable
import apphelp.AppHelpEntryPoint
import apphelp.AppHelpViewModel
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

/**
 * Hosts the help screen in a ComposeView, with theme state and view model taken from the generated
 * component.
 */
class AppHelpFragment : Fragment(), GeneratedComponentManager<Any?> {
    var componentManager: FragmentContextWrapper? = null
    /**
     * Volatile so the unlocked check in generatedComponent sees a fully assigned holder.
     */
    @Volatile
    lateinit var componentHolder: ComponentManager
    var dependency: ThemeState? = null
    var contextInjected = false
    val componentLock = Any()
    var injected = false
    val viewModelDelegate: ViewModelLazy<AppHelpViewModel>

    init {
        val fragmentStoreProvider2 = FragmentStoreProvider<Any>(this, 4)
        val fragmentStoreProvider3 = FragmentStoreProvider<ViewModelStoreOwner>(fragmentStoreProvider2, 5)

        val fragment = this

        // NONE skips locking, so the owner lookup must only run on one thread.
        val lazy = lazy(LazyThreadSafetyMode.NONE, fragmentStoreProvider3)

        val kClass = AppHelpViewModel::class

        val store = ViewModelStoreProvider<ViewModelStore>(lazy, 8)
        val creationExtras = ViewModelStoreProvider<CreationExtras>(lazy, 9)

        val defaultDelegate = FragmentResultListenerLambda(13, fragment, lazy)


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
            // Set before resolving the component, so a repeated onAttach through either overload
            // never injects twice.
            injected = true
            val entryPoint = generatedComponent() as AppHelpEntryPoint?

            dependency = (entryPoint as FeatureModuleComponent).component.themeStateProvider.get() as ThemeState
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        val defaultFactory = super.defaultViewModelProviderFactory
        // ViewModels built without an explicit factory go through this wrapper.
        return ViewModelFactoryProvider.wrap(this, defaultFactory)
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)

        val wrapper = componentManager
        // Re-attaching is accepted only for the same activity; an existing wrapper would keep the
        // old one.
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
        // With no host context and no injected base context, there is nothing to wrap.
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
            // Recorded once with the wrapper; when true, getContext keeps returning the wrapper
            // after the host context is gone.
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
        // Views inflated here see a context wrapped around this fragment instead of the bare host
        // context.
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

        // requireContext calls the overridden getContext, so the view gets the wrapper, and it
        // throws when that returns null.
        val composeView = ComposeView(requireContext())
        composeView.setViewCompositionStrategy(g3_2.a)
        composeView.setContent {
            // The view model is first created during composition; dependency is null if injection
            // never ran.
            AppHelpComposable(this)()
        }
        return composeView
    }

    /** The injected theme, under the name the screen's content reads. */
    val getSelectedTheme: ThemeState
        get() = dependency!!

    /** The questions page of the user's country in the browser. */
    fun onClickFaqs() {
        NavigationIntents.openUrl(requireActivity(), viewModelDelegate.value.screenModel.faqUrl)
    }

    /** The app feedback form (its rating and text go to the server's PostConsumerFeedback). */
    fun onClickFeedback() {
        findNavController().navigate(R.id.action_appHelpFragment_to_appFeedbackFragment)
    }

    /** The contact page of the user's country in the browser. */
    fun onClickContact() {
        NavigationIntents.openUrl(requireActivity(), viewModelDelegate.value.screenModel.contactUsUrl)
    }

    /** Back to the account hub. */
    fun onClickBack() {
        findNavController().popBackStack()
    }
}
