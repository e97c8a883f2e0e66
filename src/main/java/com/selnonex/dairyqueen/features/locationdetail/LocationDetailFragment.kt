/*
 * Shows a restaurant location's details as a Compose screen and turns the view model's signals
 * into a snackbar or navigation. Both attach callbacks build a wrapped context and pull the theme
 * from a component that generatedComponent creates lazily. getContext, the layout inflater and the
 * view model factory all hand out or build on that wrapper. Once the view exists, onViewCreated
 * observes the snackbar and order-started streams for as long as that view lives.
 */
package com.selnonex.dairyqueen.features.locationdetail

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.g3_2
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import app.viewmodel.FragmentComponentManager
import componentmanager.FragmentContextWrapper
import contextfix.ContextUtils
import app.di2.FeatureModuleComponent
import generatedcomponent.GeneratedComponentManagerHolder
import app.ui2.Preconditions
import app.ui2.ViewModelFactoryProvider
import locationdetail.LocationDetailFragmentInjector
import app.productdetail.coroutines.LocationDetailViewModel
import theme.ThemeState

class LocationDetailFragment : Fragment(), GeneratedComponentManagerHolder {
    /**
     * Created once, on the first attach callback, around the base context; getContext returns it
     * instead of the base context.
     */
    var componentContext: FragmentContextWrapper? = null

    @Volatile
    var componentManager: FragmentComponentManager? = null

    /**
     * Set only by inject; reading it, or getSelectedTheme, before attach throws
     * UninitializedPropertyAccessException.
     */
    lateinit var themeState: ThemeState


    /** The injected theme, under the name the screen's content reads. */

    val getSelectedTheme: ThemeState

        get() = themeState

    // When set, getContext() hands out the wrapped context even after detach
    var disableGetContextFix = false

    val componentManagerLock = Any()

    var injected = false

    val viewModel: LocationDetailViewModel by viewModels()

    /** The view model, under the name the screen's actions (LocationDetailActions2, TwoButtonSheetCallback) call. */
    @JvmName("detailViewModel")
    fun getViewModel(): LocationDetailViewModel = viewModel

    /** The detail's back action: back to the map (or list) it was opened from. */
    fun handleBackPress() {
        // Pops only the top back stack entry, returning to whichever destination lies below it.
        app.ui.deals.NavControllerFinder.findNavController(this).popBackStack()
    }

    override fun generatedComponent(): Any {
        // The second test inside the lock keeps two racing callers from each creating a manager;
        // once it is set, later calls skip the lock.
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
        // With no base context, before attach or after detach, this returns null unless the flag
        // read at first initialization is set, in which case the existing wrapper is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        initializeComponentContext()
        return componentContext
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactoryProvider.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    fun initializeComponentContext() {
        if (componentContext == null) {
            // The null check lets both onAttach overloads call this; the flag is read once, from
            // the same base context the wrapper holds.
            componentContext = FragmentContextWrapper(super.getContext(), this)
            disableGetContextFix = ContextUtils.isGetContextFixDisabled(super.getContext())
        }
    }

    fun inject() {
        // The flag is set before the lookup, so a second attach callback skips it.
        if (!injected) {
            injected = true
            themeState = ((generatedComponent() as LocationDetailFragmentInjector) as FeatureModuleComponent)
                .appComponent.themeStateProvider.get() as ThemeState
        }
    }

    override fun onAttach(context: Context) {
        // In AndroidX this super call also runs onAttach(Activity) when an activity hosts the
        // fragment, so the two calls below may find their work already done.
        super.onAttach(context)
        initializeComponentContext()
        inject()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // requireContext goes through the overridden getContext, so the Compose view receives the
        // wrapped context.
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(g3_2.a)
            setContent {
                LocationDetailScreen(viewModel)
            }
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentContextWrapper(inflater, this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to the view's lifecycle, so the observer is dropped with the view and added again
        // when the view is recreated; each value shows one short snackbar with a transparent
        // background.
        viewModel.snackbarState.observe(viewLifecycleOwner) {
            Snackbar.make(requireView(), it.message, Snackbar.LENGTH_SHORT).apply {
                this.view.background = ColorDrawable(Color.TRANSPARENT)
            }.show()
        }
        // An order started here leaves the find-a-location flow, as the map's own select does.
        viewModel.orderStarted.observe(viewLifecycleOwner) {
            // Passing true pops the find_location_navigation destination itself along with
            // everything above it.
            app.ui.deals.NavControllerFinder.findNavController(this)
                .popBackStack(com.selnonex.dairyqueen.production.R.id.find_location_navigation, true)
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = componentContext
        // On the first attach the wrapper is null and the check passes; later, a wrapper that
        // leads to a different activity fails with this message.
        Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        inject()
    }
}
