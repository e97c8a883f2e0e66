/*
 * Hosts the edit-favorite-location screen in Compose and feeds it the location permission outcome
 * and the place picked on a search screen. When attached, the fragment builds a component-aware
 * context, then takes an analytics tracker and theme state from the component that get() returns.
 * onCreateView registers a result listener that passes any SearchLocation found to
 * NearbyLocationsViewModel.updateSelectedLocation, then renders EditLocationNavHost. Permission
 * results go to DashboardComponents.runAnnotatedMethods with this fragment as the target.
 */
package com.selnonex.dairyqueen.features.mydq.editfavoritelocation

import app.analytics3.AnalyticsTracker
import android.app.Activity
import android.content.Context
import android.os.Build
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
import app.viewmodel.ComponentManager
import app.viewmodel.FragmentComponentManager
import app.di2.FeatureModuleComponent
import app.favoritelocation.EditFavoriteLocationMarker
import app.favoritelocation.NearbyLocationsViewModel
import com.selnonex.dairyqueen.common.domain.restaurants.SearchLocation
import app.util.supplier.GeneratedComponentManager
import permissions.PermissionCallbacks
import results.FragmentResults
import app.ui2.DashboardComponents
import app.ui2.Preconditions
import app.ui2.ViewModelFactoryProvider
import theme.ThemeState
import util.ContextUtils

class EditFavoriteLocationFragment : Fragment(), PermissionCallbacks, GeneratedComponentManager<Any> {
    /**
     * Assigned only in inject(), so reading it before onAttach throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var settingsStore: ThemeState
    private lateinit var firebaseAnalytics: AnalyticsTracker

    /**
     * Grant and denial both log the outcome, then ask the view model to check location again, so
     * the screen is refreshed either way.
     */
    override fun onPermissionsGranted(perms: MutableList<String>) {
        firebaseAnalytics.logLocationEnabled(true)
        viewModel.checkLocationEnabled()
    }

    override fun onPermissionsDenied(perms: MutableList<String>) {
        firebaseAnalytics.logLocationEnabled(false)
        viewModel.checkLocationEnabled()
    }

    /**
     * Built through defaultViewModelProviderFactory, which is overridden below.
     */
    private val viewModel: NearbyLocationsViewModel by viewModels()
    /**
     * Created once by initContext and returned by getContext in place of the plain host context.
     */
    private var componentContext: FragmentComponentManager? = null
    /**
     * When true, getContext still returns the wrapper after super.getContext() has become null.
     */
    private var contextInjected = false
    private val componentLock = Any()

    @Volatile
    private var componentManager: ComponentManager? = null

    /**
     * Makes inject() run its body once even though both onAttach overloads call it.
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
     * Returns null only when the fragment has no host context and the flag is false; in every
     * other case it returns the wrapper, creating it first if needed.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !contextInjected) {
            return null
        }
        initContext()
        return componentContext
    }

    /**
     * Wraps the default factory, so viewModels() goes through ViewModelFactoryProvider.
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
            // Throws ClassCastException if the component does not implement both the marker and
            // FeatureModuleComponent.
            val appComp = get() as EditFavoriteLocationMarker
            val comp =
                (appComp as FeatureModuleComponent).component
            this.firebaseAnalytics = comp.analyticsTrackerProvider.get() as AnalyticsTracker
            this.settingsStore = comp.themeStateProvider.get() as ThemeState
        }
    }

    /**
     * onAttach runs before onCreateView, so both injected fields are set by the time the Compose
     * content reads them.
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
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        FragmentResults.setResultListener(
            this,
            "find_location_result_key"
        ) { requestKey, result ->
            if (requestKey == "find_location_result_key") {
                // From API 33 the typed getParcelable is used; older versions use the untyped call
                // plus a cast. A missing key gives null, which is passed on unchanged.
                val marker: SearchLocation? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    result.getParcelable(
                        "arg_searched_location",
                        SearchLocation::class.java
                    )
                } else {
                    result.getParcelable("arg_searched_location") as SearchLocation?
                }
                viewModel.updateSelectedLocation(marker)
            }
        }

        // requireContext() goes through the overridden getContext, so the ComposeView gets the
        // component wrapper.
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(g3_2.a)
            setContent {
                EditLocationNavHost(
                    navController = findNavController(),
                    analytics = firebaseAnalytics,
                    themeState = settingsStore,
                    viewModel = viewModel,
                )
            }
        }
    }

    /**
     * Views inflated by this fragment get a FragmentComponentManager context built around the
     * inflater.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentComponentManager(inflater, this))
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The superclass runs first, then the grant results are handed to DashboardComponents with
        // this fragment as the target.
        DashboardComponents.runAnnotatedMethods(requestCode, permissions, grantResults, this)
    }

    // A retained fragment must not be attached again to a different activity.
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // On the first attach this is null and the check passes; on a later attach, the wrapper's
        // activity must be the new activity.
        val cm = componentContext
        Preconditions.checkState(
            cm == null || ComponentManager.findActivity(cm) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.",
        )
        initContext()
        inject()
    }
}
