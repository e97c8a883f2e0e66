/*
 * Shows the rewards history as a Compose view whose content reads this fragment's view model and
 * theme state. The fragment builds its own component: on attach it wraps the host context, then
 * inject takes the theme state from the singleton component, once, before onCreateView runs.
 * getContext and onGetLayoutInflater hand that wrapped context to requireContext and to inflated
 * views.
 */
package com.selnonex.dairyqueen.features.rewards.history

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
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import app.viewmodel.FragmentComponentManager
import componentmanager.FragmentContextWrapper
import app.util.supplier.GeneratedComponentManager
import app.ui2.Preconditions
import di.FragmentCImpl
import rewardshistory.RewardsHistoryContent
import rewardshistory.RewardsHistoryViewModel
import theme.ThemeState

class RewardsHistoryFragment : Fragment(), GeneratedComponentManager<Any> {
    var componentManager: FragmentContextWrapper? = null
    /**
     * Once true, getContext returns the wrapper even while the host context is null.
     */
    var contextInjected = false
    val componentLock = Any()
    var injected = false

    val viewModel: RewardsHistoryViewModel by viewModels()
    lateinit var repository: ThemeState

    /**
     * Set once under componentLock; volatile so the unlocked test in generatedComponent sees the
     * finished manager.
     */
    @Volatile
    var fragmentComponentManager: FragmentComponentManager? = null

    /**
     * Double-checked: two first callers still create only one manager, and later calls skip the
     * lock.
     */
    override fun generatedComponent(): Any {
        if (fragmentComponentManager == null) {
            synchronized(componentLock) {
                if (fragmentComponentManager == null) {
                    fragmentComponentManager = FragmentComponentManager(this)
                }
            }
        }
        return fragmentComponentManager!!.generatedComponent()
    }

    override fun getContext(): Context? {
        // Null only while there is no host context and contextInjected is false; otherwise the
        // host context is wrapped on first use and that wrapper is returned.
        if (super.getContext() == null && !contextInjected) return null

        throwForReflection()
        return componentManager
    }

    /**
     * viewModels() reads this property, so RewardsHistoryViewModel comes from the factory built
     * around the default one.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() =
        DefaultViewModelFactories.getFragmentFactory(
            this,
            super.defaultViewModelProviderFactory
        )

    /** Wraps the host context once so views inflated by this fragment can reach its component. */
    fun throwForReflection() {
        if (componentManager == null) {
            val ctx = super.getContext()
            componentManager = FragmentContextWrapper(ctx, this)
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    fun inject() {
        // Both onAttach overloads reach here in one attach, because super.onAttach(context) calls
        // onAttach(activity) when there is an activity; the flag lets only the first call build.
        if (!injected) {
            injected = true
            val appComponent2 = generatedComponent() as FragmentCImpl
            repository = appComponent2.singletonCImpl.themeStateProvider.get() as ThemeState
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        throwForReflection()
        inject()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val composeView = ComposeView(context)
        composeView.setViewCompositionStrategy(g3_2.a)
        composeView.setContent {
            RewardsHistoryContent(this@RewardsHistoryFragment)
        }
        return composeView
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
        // Inflated views get a context wrapper that also references this fragment.
        return layoutInflater.cloneInContext(FragmentContextWrapper(layoutInflater, this))
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = componentManager
        // Holds on the first attach, when no wrapper exists, or when the existing wrapper's
        // activity is this one.
        Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        throwForReflection()
        inject()
    }
}
