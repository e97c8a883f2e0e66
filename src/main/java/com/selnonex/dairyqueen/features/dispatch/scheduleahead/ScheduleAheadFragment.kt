/*
 * Shows the schedule-ahead step as Compose content. On attach it builds a k_2 from the base
 * context, fetches a component through b(), and reads a ThemeState from that component once.
 * getSelectedTheme depends on that injection, so it works only after onAttach. The view model
 * comes from Hilt's fragment factory. Any event passed to handleEvents leads to the delivery
 * details destination, flagged as scheduled.
 */
package com.selnonex.dairyqueen.features.dispatch.scheduleahead

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.g3_2
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.di2.FeatureModuleComponent
import dagger.hilt.android.flags.FragmentGetContextFix
import r00.g_2
import r00.k_2
import app.schedule.ScheduleAheadComponent
import app.schedule.ScheduleAheadContent
import app.schedule.ScheduleAheadViewModel
import app.util.supplier.c_2
import theme.ThemeState
import dagger.hilt.internal.Preconditions
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

/**
 * Content is Compose-only. Injection runs through the component manager, and the view model
 * factory is taken from DefaultViewModelFactories.
 */
class ScheduleAheadFragment : Fragment(), c_2 {
    var contextWrapper: k_2? = null
    /**
     * Set before the component lookup runs, so injection is tried at most once per instance, even
     * if the lookup throws.
     */
    var injected = false
    var injectedDependency: ThemeState? = null

    /** The injected theme, under the name the screen's content reads. */
    val getSelectedTheme: ThemeState
        get() = injectedDependency!!

    val viewModel: ScheduleAheadViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        setViewCompositionStrategy(g3_2.a)
        setContent { ScheduleAheadContent(this@ScheduleAheadFragment) }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater =
        super.onGetLayoutInflater(savedInstanceState)
            .let { inflater ->
                inflater.cloneInContext(
                    k_2(
                        inflater, this
                    )
                )
            }

    var contextReady = false

    override fun getContext(): Context? {
        // Null only when there is no base context and contextReady is false. Once contextReady is
        // true, the first wrapper keeps being returned even after the base context is gone.
        if (super.getContext() == null && !contextReady) {
            return null
        }
        initContextWrapper()
        return contextWrapper
    }

    fun initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = k_2(super.getContext(), this)
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    val componentLock = Any()

    @Volatile
    var componentManager: g_2? = null

    // Creates the component manager once, using double-checked locking.
    override fun b(): Any {
        // The unlocked read skips the lock once the manager exists. The second read inside the
        // lock stops two racing threads from each creating a g_2.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = g_2(this)
                }
            }
        }
        return componentManager!!.b()
    }

    /**
     * In AndroidX, super.onAttach(Context) calls onAttach(Activity) when the host is an activity.
     * The work below may then already be done, and the guards in both methods make the repeat a
     * no-op.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initContextWrapper()
        injectDependencies()
    }


    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = contextWrapper
        // Passes when there is no wrapper yet. Otherwise g_2.c of the wrapper must be this same
        // activity instance, or checkState throws IllegalStateException.
        Preconditions.checkState(
            contextWrapper == null || g_2.c(contextWrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
        initContextWrapper()
        injectDependencies()
    }

    fun injectDependencies() {
        if (!injected) {
            injected = true
            // Either cast throws ClassCastException if b() returns another type. injected is
            // already true by then, so no later call retries.
            val componentBinding = (b() as ScheduleAheadComponent) as FeatureModuleComponent
            injectedDependency = componentBinding.component.dependencyProvider.get() as ThemeState
        }
    }

    override val defaultViewModelProviderFactory get() =
        DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    /**
     * The delivery time is saved (the screen's confirmation): on to the delivery details of the scheduled cart, as
     * the compiled handler's ScheduleAheadConfirmed branch goes.
     */
    fun handleEvents(event: ScheduleAheadViewModel.Event) {
        // The event is not inspected. Every call builds the same bundle, with isScheduled set to
        // true, and takes the same navigation action.
        val bundle = Bundle()
        bundle.putBoolean("isScheduled", true)
        androidx.navigation.fragment.NavHostFragment.findNavController(this)
            .navigate(com.selnonex.dairyqueen.production.R.id.action_scheduleAheadFragment_to_dispatchDetailsFragment, bundle)
    }
}
