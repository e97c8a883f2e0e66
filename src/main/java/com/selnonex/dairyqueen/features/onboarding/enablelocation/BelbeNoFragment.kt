/*
 * Shows the location permission step of onboarding in Compose and, whatever the user decides,
 * leaves onboarding for the home screen. On attach it wraps the context once and injects an
 * analytics tracker, the theme and the adapter that builds the home intent. The system permission
 * result arrives in onRequestPermissionsResult and is dispatched with this fragment as the
 * callbacks; both outcomes log the choice and end in navigateToMain(). The back press callback
 * lives only as long as the view it was added with, and the view model is created the first time
 * viewModel is read.
 */
package com.selnonex.dairyqueen.features.onboarding.enablelocation

import android.Manifest
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics3.AnalyticsTracker
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.g3_2
import androidx.fragment.app.Fragment
import backnavigation.CheckoutLogTag
import com.google.android.gms.location.LocationServices
import com.selnonex.dairyqueen.production.R
import app.network.ComposableLambda
import contexts.ContextUtils
import app.di2.FeatureModuleComponent
import app.checkout.contactinfo.SwitchLambda
import app.util.supplier.GeneratedComponentManager
import app.delegate.DelegateAdapter
import kotlin.LazyThreadSafetyMode
import lifecycle.ViewModelFactory
import app.viewmodel.ComponentManager
import app.viewmodel.FragmentComponentManager
import belbeno.BelbeNoContent
import belbeno.BelbeNoViewModel
import permissions.PermissionCallbacks
import viewmodelstore.ViewModelStoreProvider
import app.preferences.FragmentStoreProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.ui2.DashboardComponents
import app.ui2.Preconditions
import app.ui2.ViewModelFactoryProvider
import theme.ThemeState
import app.bitmap.ViewModelLazy

class BelbeNoFragment : Fragment(), PermissionCallbacks,
    GeneratedComponentManager<Any> {

    /**
     * inject() sets this field and the two below it together. All three are lateinit and throw if
     * read before the first onAttach.
     */
    lateinit var firebaseAnalytics: AnalyticsTracker
    lateinit var tracker: ThemeState
    lateinit var getMainIntent: DelegateAdapter
    @Volatile
    var componentManager: ComponentManager? = null
    var injected = false
    var contextWrapper: FragmentComponentManager? = null
    var hasWrappedContext = false

    /**
     * Lazy: the owner and the view model resolve only when value is first read. The owner lazy is
     * unsynchronized (NONE), so it should be read from one thread.
     */
    val viewModelLazy = run {
        val ownerProducer = FragmentStoreProvider<Any>(this, 4)
        val ownerLazy = lazy(LazyThreadSafetyMode.NONE, FragmentStoreProvider<ViewModelStoreOwner>(ownerProducer, 5))
        ViewModelLazy(
            BelbeNoViewModel::class,
            ViewModelStoreProvider<ViewModelStore>(ownerLazy, 4),
            SwitchLambda(29, this, ownerLazy),
            ViewModelStoreProvider<CreationExtras>(ownerLazy, 5),
        )
    }

    /**
     * A single instance serves the fragment's whole life. Every onCreateView adds it to the
     * dispatcher, and onDestroyView takes it off.
     */
    val backPressedCallback = CheckoutLogTag(this, 5)

    val lock = Any()

    /**
     * Creates the manager under double-checked locking with lock and the volatile field. Each call
     * then asks the manager for the component that inject() casts.
     */
    override fun get(): Any {
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = ComponentManager(this)
                }
            }
        }
        return componentManager!!.get()
    }

    fun navigateToMain() {
        // Starts the home activity, swaps in fade animations for the transition, then finishes
        // this activity so that back cannot return to this step. requireContext() and
        // requireActivity() throw if the fragment is detached when this runs.
        startActivity(getMainIntent.createHomeIntent(requireContext()))
        requireActivity().overridePendingTransition(R.anim.activity_enter_fade_in, R.anim.activity_exit_fade_out)
        requireActivity().finish()
    }

    override fun onPermissionsGranted(permissions: List<String>) {
        // Logs true here and false in onPermissionsDenied. The destination is the same in both
        // cases.
        firebaseAnalytics.logLocationEnabled(true)
        navigateToMain()
    }

    override fun onPermissionsDenied(permissions: List<String>) {
        firebaseAnalytics.logLocationEnabled(false)
        navigateToMain()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // The super call runs first. The raw request code, permissions and results are then
        // dispatched with this fragment as the receiver.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        DashboardComponents.runAnnotatedMethods(requestCode, permissions, grantResults, this)
    }

    override fun getContext(): Context? {
        // Null only before any base context exists and when none was ever wrapped. Otherwise the
        // wrapper is built if needed and returned in place of the raw context.
        if (super.getContext() == null && !hasWrappedContext) {
            return null
        }
        initContextWrapper()
        return contextWrapper
    }

    override val defaultViewModelProviderFactory: ViewModelFactory get() =
        ViewModelFactoryProvider.createFactory(this, super.defaultViewModelProviderFactory)

    fun initContextWrapper() {
        if (contextWrapper == null) {
            // Reads super.getContext() because the overridden getContext() calls this method and
            // would loop.
            contextWrapper = FragmentComponentManager(super.getContext(), this)
            hasWrappedContext = ContextUtils.isHiltWrapped(super.getContext())
        }
    }

    fun inject() {
        if (!injected) {
            injected = true
            val entryPoint = get() as FeatureModuleComponent
            val appComponent = entryPoint.component
            // The application context comes from the component's context module, not from the
            // fragment.
            val applicationContext = appComponent.contextModule.context
            // The location client is built here but not kept.
            LocationServices.getFusedLocationProviderClient(applicationContext)

            this.firebaseAnalytics = appComponent.analyticsTrackerProvider.get() as AnalyticsTracker
            this.tracker = appComponent.themeStateProvider.get() as ThemeState
            // Unlike the two provider lookups above, this comes from the entry point's graph, not
            // from the app component.
            this.getMainIntent = entryPoint.graph.provideMainIntent()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initContextWrapper()
        inject()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Tied to viewLifecycleOwner, so the callback follows this view's lifecycle rather than
        // the fragment's.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
        return ComposeView(requireContext(), null, 6).apply {
            setViewCompositionStrategy(g3_2.a)
            setContent { BelbeNoContent(this@BelbeNoFragment, this, 0).Content() }
        }
    }

    override fun onDestroyView() {
        // Removed before super.onDestroyView(), so the shared instance is off the dispatcher
        // before a recreated view adds it again.
        backPressedCallback.remove()
        super.onDestroyView()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater =
        super.onGetLayoutInflater(savedInstanceState).let { inflater ->
            inflater.cloneInContext(FragmentComponentManager(inflater, this))
        }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = contextWrapper
        // A second attach to a different activity than the existing wrapper unwraps to fails this
        // check.
        Preconditions.checkState(wrapper == null || ComponentManager.unwrapActivity(
            wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
        initContextWrapper()
        inject()
    }

    /** The screen's view model, created on first read. */
    val viewModel: BelbeNoViewModel get() = viewModelLazy.value as BelbeNoViewModel

    /** The theme the screen is drawn in. */
    val getSelectedTheme: ThemeState get() = tracker

    /**
     * Asks for the location permissions; the answer comes back through onRequestPermissionsResult
     * to onPermissionsGranted or onPermissionsDenied.
     */
    @Suppress("DEPRECATION")
    fun requestLocationPermissions() {
        // Fine and coarse location are asked for in one request, so a single result reports both,
        // under LOCATION_PERMISSION_REQUEST.
        requestPermissions(
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            LOCATION_PERMISSION_REQUEST,
        )
    }

    /** "Maybe later": onboarding ends without the permission. */
    fun navigateToMainActivity() {
        navigateToMain()
    }

    companion object {
        /** The request code of the location permission request. */
        const val LOCATION_PERMISSION_REQUEST = 1001
    }
}
