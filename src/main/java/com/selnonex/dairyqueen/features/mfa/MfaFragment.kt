/*
 * Hosts the multi-factor step as a Compose screen and hands each event its view model emits to a
 * dispatcher built from the fragment's resources. Attaching wraps the base context once, creates
 * the generated component on demand and pulls the theme from it. The wrapper then serves
 * getContext, the inflater and, through requireContext, the Compose view. After the view is
 * created, events are observed only while that view lives.
 */
package com.selnonex.dairyqueen.features.mfa

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.g3_2
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.viewmodel.FragmentComponentManager
import componentmanager.FragmentContextWrapper
import contextfix.ContextUtils
import app.di2.FeatureModuleComponent
import generatedcomponent.GeneratedComponentManagerHolder
import app.ui2.Preconditions
import app.ui2.ViewModelFactoryProvider
import mfa.MfaFragmentInjector
import app.mfa.MfaViewModel
import theme.ThemeState

class MfaFragment : Fragment(), GeneratedComponentManagerHolder {
    /**
     * Stays null until the first attach callback; after that, every getContext call that finds a
     * base context returns it.
     */
    var componentContext: FragmentContextWrapper? = null

    @Volatile
    var componentManager: FragmentComponentManager? = null

    lateinit var themeState: ThemeState

    /** The injected theme, under the name the screen's content reads. */
    val getSelectedTheme: ThemeState
        get() = themeState

    // When set, getContext() hands out the wrapped context even after detach
    var disableGetContextFix = false

    val componentManagerLock = Any()

    /**
     * Guards inject so the theme lookup runs once per instance, even though both attach callbacks
     * call it.
     */
    var injected = false

    val viewModel: MfaViewModel by viewModels()

    override fun generatedComponent(): Any {
        // Only the first caller, holding the lock, creates the manager; the manager's
        // generatedComponent is still asked on every call.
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
        // Returns null only when there is no base context and the flag is false; with the flag
        // true, the wrapper created at first attach is returned instead.
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        initializeComponentContext()
        return componentContext
    }

    /**
     * Gives viewModels() the provider's fragment factory, wrapped around the one Fragment would
     * use by default.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactoryProvider.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    fun initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentContextWrapper(super.getContext(), this)
            disableGetContextFix = ContextUtils.isGetContextFixDisabled(super.getContext())
        }
    }

    fun inject() {
        if (!injected) {
            injected = true
            // A component that is not both an MfaFragmentInjector and a FeatureModuleComponent
            // fails here with ClassCastException.
            themeState = ((generatedComponent() as MfaFragmentInjector) as FeatureModuleComponent)
                .appComponent.themeStateProvider.get() as ThemeState
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        inject()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(g3_2.a)
            setContent {
                // clearFocus resolves to the ComposeView's own method, since apply makes the view
                // the receiver; the screen calls it to drop focus.
                MfaComposable(mfaViewModel = viewModel, { clearFocus() })
            }
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // cloneInContext keeps the inflater's settings but swaps in the wrapper, so views inflated
        // through it resolve against the wrapper.
        return inflater.cloneInContext(FragmentContextWrapper(inflater, this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new dispatcher is built for every event, from the resources and view model current at
        // that moment.
        viewModel.events
            .observe(viewLifecycleOwner) { event -> dispatchMfaEventsTo(resources, viewModel).dispatch(event) }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = componentContext
        // On a repeat attach, the stored wrapper must lead back to the same activity, or
        // checkState fails with the message.
        Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        inject()
    }
}
