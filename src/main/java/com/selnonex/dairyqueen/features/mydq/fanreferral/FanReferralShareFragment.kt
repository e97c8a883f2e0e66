/*
 * Hosts the fan referral share screen in Compose. FanReferralShareContent receives this fragment
 * and the ComposeView. The fragment gives the content the view model, the theme through
 * getSelectedTheme, and a handler that opens the terms page. Theme state comes from the component
 * that get() returns, by casting it to FanReferralShareMarker and FeatureModuleComponent. That
 * lookup runs once, from whichever onAttach overload comes first. getContext and
 * onGetLayoutInflater hand out a FragmentComponentManager wrapper instead of the plain host
 * context.
 */
package com.selnonex.dairyqueen.features.mydq.fanreferral

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.viewmodel.ComponentManager
import app.viewmodel.FragmentComponentManager
import app.di2.FeatureModuleComponent
import app.util.supplier.GeneratedComponentManager
import app.referral.FanReferralShareContent
import referral.FanReferralShareMarker
import referral.FanReferralShareViewModel
import app.ui2.Preconditions
import app.ui2.ViewModelFactoryProvider
import theme.ThemeState
import util.ContextUtils

class FanReferralShareFragment : Fragment(), GeneratedComponentManager<Any> {
    /**
     * Internal so that content in the same module can read it from the fragment it is given.
     */
    internal val viewModel: FanReferralShareViewModel by viewModels()

    /**
     * Set only by inject(); reading it before onAttach throws
     * UninitializedPropertyAccessException.
     */
    lateinit var featureStore: ThemeState

    /** The injected theme, under the name the screen's content reads. */
    val getSelectedTheme: ThemeState
        get() = featureStore

    /**
     * Created once by initContext and returned by getContext.
     */
    private var componentContext: FragmentComponentManager? = null
    private val componentLock = Any()

    @Volatile
    private var componentManager: ComponentManager? = null

    /**
     * Makes inject() do its work once across both onAttach overloads.
     */
    private var injected = false
    override fun get(): Any {
        // Double-checked locking so the component manager is created only once.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ComponentManager(this)
                }
            }
        }
        // Not null here, because the block above assigns it whenever it was null.
        return componentManager!!.get()
    }

    /**
     * When true, getContext still returns the wrapper after super.getContext() has become null.
     */
    private var contextInjected = false

    /**
     * Gives null only while there is no host context and the flag is false; otherwise it returns
     * the wrapper, building it first if needed.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !contextInjected) {
            return null
        }
        initContext()
        return componentContext
    }

    /**
     * viewModels() above gets its factory through this override.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() =
        ViewModelFactoryProvider.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    private fun initContext() {
        if (componentContext == null) {
            val ctx = super.getContext()
            componentContext = FragmentComponentManager(ctx, this)
            contextInjected = ContextUtils.isGetContextFixDisabled(super.getContext())
        }
    }

    private fun inject() {
        if (!injected) {
            injected = true
            // Throws ClassCastException if the component lacks either interface.
            val appComp = get() as FanReferralShareMarker
            val comp =
                (appComp as FeatureModuleComponent).component
            this.featureStore = comp.themeStateProvider.get() as ThemeState
        }
    }

    /**
     * Runs before onCreateView, so featureStore is set before the content reads it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initContext()
        inject()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // requireContext() calls the overridden getContext, so the view is built on the component
        // wrapper.
        return ComposeView(requireContext()).apply {
            setContent {
                FanReferralShareContent(this@FanReferralShareFragment, this)
            }
        }
    }

    /**
     * Inflated views get a FragmentComponentManager context built around the inflater.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentComponentManager(inflater, this))
    }

    // A retained fragment must not be attached again to a different activity.
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // Null on the first attach, so the check passes; on a later attach it must map to the same
        // activity.
        val cm = componentContext
        Preconditions.checkState(
            cm == null || ComponentManager.findActivity(cm) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.",
        )
        initContext()
        inject()
    }

    /** The referral program's terms in the browser (nothing while the content names no page). */
    fun onTermsAndConditionsClicked(url: String?) {
        if (url == null) return
        // Uri.parse does not check the string. startActivity throws ActivityNotFoundException when
        // no app handles ACTION_VIEW for the URI.
        startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url)))
    }
}
