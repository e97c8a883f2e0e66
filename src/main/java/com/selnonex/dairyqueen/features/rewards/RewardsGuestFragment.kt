/*
 * Shows the rewards screen for a fan without user data as a Compose view and closes it once data
 * arrives. On attach the fragment wraps its host context and then, once, builds its screen-view
 * logger and theme state from its own component, so both exist before onCreateView or onResume
 * read them. onResume logs a screen view while user data is null, and the observer set in
 * onViewCreated pops the back stack as soon as the data turns non-null.
 */
package com.selnonex.dairyqueen.features.rewards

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
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import app.viewmodel.FragmentComponentManager
import componentmanager.FragmentContextWrapper
import app.util.supplier.GeneratedComponentManager
import app.ui2.Preconditions
import di.FragmentCImpl
import app.analytics.CustomEventTracker
import events.LogRewardsScreenViewEvent
import app.analytics.ScreenViewTracker
import features.rewards.RewardsGuestContent
import features.rewards.RewardsGuestFragmentArgs
import features.rewards.RewardsListViewModel
import theme.ThemeState

class RewardsGuestFragment : Fragment(), GeneratedComponentManager<Any> {
    var componentManager: FragmentContextWrapper? = null

    /**
     * Set once under componentLock; volatile so the unlocked test in generatedComponent sees the
     * finished manager.
     */
    @Volatile
    var fragmentComponentManager: FragmentComponentManager? = null
    lateinit var logRewardsScreenViewEvent: LogRewardsScreenViewEvent
    lateinit var repository: ThemeState
    /**
     * Once true, getContext keeps returning the wrapper even while the host context is null.
     */
    var contextInjected: Boolean = false
    val componentLock: Any = Any()
    var injected = false
    val viewModel: RewardsListViewModel by viewModels()
    val args: RewardsGuestFragmentArgs by navArgs()

    /**
     * Double-checked: later calls skip the lock, and the locked test stops two first callers from
     * each creating a manager.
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
        // host context is wrapped on first use and the wrapper is returned, so requireContext in
        // onCreateView yields it.
        if (super.getContext() == null && !contextInjected) return null
        throwForReflection()
        return componentManager
    }

    /**
     * viewModels() reads this property, so RewardsListViewModel comes from the factory built
     * around the fragment's default one.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() =
        DefaultViewModelFactories.getFragmentFactory(
            this,
            super.defaultViewModelProviderFactory,
        )

    /** Wraps the host context once so views inflated by this fragment can reach its component. */
    fun throwForReflection() {
        if (componentManager == null) {
            val contextFromSuper = super.getContext()
            componentManager = FragmentContextWrapper(contextFromSuper, this)
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    fun inject() {
        if (!injected) {
            injected = true
            val component = generatedComponent() as FragmentCImpl
            val appComponent2 = component.singletonCImpl
            // Resolves the logger binding; the instance itself is not kept.
            appComponent2.rewardsScreenLoggerProvider.get()
            // Two analytics clients feed the logger: one is reached through the activity component
            // and drives the screen-view tracker, and the other comes from the singleton component
            // for custom events.
            val analyticsClient = component.activityCImpl.singletonCImpl.analyticsClient()
            val screenViewTracker = ScreenViewTracker(analyticsClient)
            val analyticsClient1 = appComponent2.analyticsClient()
            val customEventTracker = CustomEventTracker(analyticsClient1)
            logRewardsScreenViewEvent = LogRewardsScreenViewEvent(screenViewTracker, customEventTracker)
            repository = appComponent2.themeStateProvider.get() as ThemeState
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        throwForReflection()
        // When the host has an activity, super.onAttach(context) has already run
        // onAttach(activity), so these calls repeat and the guards make them no-ops.
        inject()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val context = requireContext()
        val view = ComposeView(context)
        view.setViewCompositionStrategy(g3_2.a)
        view.setContent {
            RewardsGuestContent(this@RewardsGuestFragment)
        }
        return view
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentContextWrapper(inflater, this))
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume while user data is null, and sends an empty reward list with true.
        if (viewModel.userData.value == null) {
            logRewardsScreenViewEvent.trackRewardsViewed(emptyList(), true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val userData = viewModel.userData
        val lifecycleOwner = viewLifecycleOwner
        // The observer is tied to the view lifecycle, so it goes away with the view; any non-null
        // value closes this screen, including one already held when observing starts.
        userData.observe(lifecycleOwner) { data ->
            if (data != null) {
                findNavController().popBackStack()
            }
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = componentManager
        // Holds on the first attach, when no wrapper exists yet, or when the existing wrapper
        // belongs to this same activity.
        Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.",
        )
        throwForReflection()
        inject()
    }
}
