/*
 * Shows restaurant selection for delivery as Compose content and turns events passed to
 * handleEvents into the next step. That step is either a two-button sheet before an existing cart
 * is replaced, the delivery details screen, or the schedule-ahead step with its order times. On
 * attach it wraps the base context in a k_2, fetches a component through b(), and reads a
 * ThemeState once. getSelectedTheme, and so the bottom sheet's theme, rely on that injection
 * having run.
 */
package com.selnonex.dairyqueen.features.dispatch.selectrestaurant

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
import androidx.navigation.fragment.NavHostFragment
import android.os.Parcelable
import app.checkout.errors.DeliveryCartCreationSuccess
import app.checkout.errors.ErrorMessageHolder
import app.checkout.errors.NewCartCreationConfirmationNeeded
import app.checkout.errors.ScheduleDeliveryCartCreationSuccess
import app.compose3.TwoButtonBottomSheet
import com.selnonex.dairyqueen.production.R
import app.di2.FeatureModuleComponent
import dagger.hilt.android.flags.FragmentGetContextFix
import app.checkout.errors.ComposeContentLambda
import app.checkout.errors.DispatchRestaurantSelectionComponent
import app.checkout.errors.DispatchRestaurantViewModel
import r00.g_2
import r00.k_2
import app.util.supplier.c_2
import theme.ThemeState
import dagger.hilt.internal.Preconditions
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

class DispatchRestaurantSelectionFragment : Fragment(), c_2 {

    /**
     * Created once by initContextWrapper and handed out by getContext. onAttach(Activity) checks
     * it against a newly attached activity.
     */
    var contextWrapper: k_2? = null
    var injected = false

    var injectedThemeState: ThemeState? = null

    /** The injected theme, under the name the screen's content reads. */
    val getSelectedTheme: ThemeState
        get() = injectedThemeState!!

    /**
     * Built on first access through defaultViewModelProviderFactory below.
     */
    internal val viewModel: DispatchRestaurantViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(g3_2.a)
            setContent {
                // ComposeContentLambda receives both the fragment and this ComposeView, and is
                // invoked at once inside setContent.
                ComposeContentLambda(this@DispatchRestaurantSelectionFragment, this, 0)()
            }
        }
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
        // Null only when the base context is missing and contextReady is false. Otherwise the
        // first wrapper is created if needed and returned, even after the base context goes away.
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
        // Double check: the unlocked read skips the lock after creation, and the locked read stops
        // two threads from each creating a g_2.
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
     * super.onAttach(Context) can call the Activity overload below. The injected flag and the null
     * check in initContextWrapper make the repeat harmless.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initContextWrapper()
        injectDependencies()
    }



    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = contextWrapper
        // Throws IllegalStateException when an existing wrapper's g_2.c result is not the same
        // instance as the new activity.
        Preconditions.checkState(
            contextWrapper == null || g_2.c(contextWrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initContextWrapper()
        injectDependencies()
    }

    fun injectDependencies() {
        if (!injected) {
            injected = true
            // Throws ClassCastException if b() returns something that is not both types. Because
            // injected is already true, no later attach retries.
            val componentBinding = (b() as DispatchRestaurantSelectionComponent) as FeatureModuleComponent
            injectedThemeState = componentBinding.component.dependencyProvider.get() as ThemeState
        }
    }

    override val defaultViewModelProviderFactory get() =
        DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    /**
     * The screen's events: a cart in progress asks in a two-button sheet before the new delivery cart
     * replaces it; a cart for now opens the delivery details; a cart scheduled ahead opens the schedule-ahead
     * step with the restaurant's order times.
     */
    fun handleEvents(event: ErrorMessageHolder) {
        // This when is a statement, so an ErrorMessageHolder of any other type matches no branch
        // and nothing happens.
        when (event) {
            is NewCartCreationConfirmationNeeded -> {
                // The listener gets this fragment and the event. The sheet's theme comes from
                // getSelectedTheme, which throws if injection has not run.
                val sheet = TwoButtonBottomSheet(NewDeliveryCartConfirmationListener(this, event), getSelectedTheme.theme)
                val bundle = Bundle()
                bundle.putString("titleKey", getString(R.string.dispatch_restaurant_selection_change_location_title))
                bundle.putString("subTitleKey", getString(R.string.dispatch_restaurant_selection_change_location_subtitle))
                bundle.putString("primaryButtonKey", getString(R.string.dispatch_restaurant_selection_change_location_primary_button))
                bundle.putString("secondaryButtonKey", getString(R.string.dispatch_restaurant_selection_change_location_secondary_button))
                // The four texts are put in the arguments before show, so the sheet has them when
                // it is created.
                sheet.arguments = bundle
                // Shown on childFragmentManager under a fixed tag, so the sheet belongs to this
                // fragment and is torn down with it.
                sheet.show(childFragmentManager, "ComposeTwoButtonBottomSheet")
            }
            is DeliveryCartCreationSuccess -> {
                // Navigates with no bundle, so delivery details gets no isScheduled entry here,
                // unlike the route through the schedule-ahead step.
                NavHostFragment.findNavController(this)
                    .navigate(R.id.action_dispatchRestaurantSelectionFragment_to_dispatchDetailsFragment)
            }
            is ScheduleDeliveryCartCreationSuccess -> {
                // A null list becomes an empty array, so the argument is always present.
                val bundle = Bundle()
                // Each order time is cast to Parcelable, and an element that is not one throws
                // ClassCastException. A list of three times becomes a three-element array.
                bundle.putParcelableArray(
                    "availableOrderTimes",
                    event.availableOrderTimes.orEmpty().map { it as Parcelable }.toTypedArray(),
                )
                NavHostFragment.findNavController(this)
                    .navigate(R.id.action_dispatchRestaurantSelectionFragment_to_scheduleAheadFragment, bundle)
            }
        }
    }
}
