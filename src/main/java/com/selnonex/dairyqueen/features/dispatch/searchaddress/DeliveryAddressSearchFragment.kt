/*
 * Shows the delivery address search as Compose content. While the view exists, it runs a
 * SearchStateCollector in the view lifecycle scope. On attach it builds a k_2 from the base
 * context and injects a ThemeState once from the component that b() returns, so getSelectedTheme
 * is usable only after onAttach. The view model is made through Hilt's fragment factory, and both
 * getContext and onGetLayoutInflater hand out k_2 contexts in place of the raw one.
 */
package com.selnonex.dairyqueen.features.dispatch.searchaddress

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.g3_2
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.di2.FeatureModuleComponent
import dagger.hilt.android.flags.FragmentGetContextFix
import kotlinx.coroutines.launch
import r00.g_2
import r00.k_2
import app.delivery.search.DeliveryAddressSearchComponent
import app.delivery.search.DeliveryAddressSearchViewModel
import app.delivery.search.SearchScreenLambda
import app.delivery.search.SearchStateCollector
import app.util.supplier.c_2
import theme.ThemeState
import dagger.hilt.internal.Preconditions
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

class DeliveryAddressSearchFragment : Fragment(), c_2 {
    var contextWrapper: k_2? = null
    /**
     * Flipped before the lookup, so a lookup that throws is not attempted a second time.
     */
    var injected = false
    var injectedDependency: ThemeState? = null

    /** The injected theme, under the name the screen's content reads. */
    val getSelectedTheme: ThemeState
        get() = injectedDependency!!

    val viewModel: DeliveryAddressSearchViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(g3_2.a)
            // SearchScreenLambda is given the fragment and invoked directly with the current
            // composer inside setContent.
            setContent { SearchScreenLambda(this@DeliveryAddressSearchFragment, 0).invoke(currentComposer, 0) }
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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The collector runs in viewLifecycleOwner's scope. It is cancelled when the view is
        // destroyed and relaunched on the next onViewCreated, so it never outlives its
        // ComposeView.
        viewLifecycleOwner.lifecycleScope.launch {
            SearchStateCollector(this@DeliveryAddressSearchFragment, 1).invoke(this)
        }
    }

    var contextReady = false

    override fun getContext(): Context? {
        // Returns null only with no base context and contextReady false. Once contextReady is set,
        // the wrapper made earlier keeps being returned.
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
        // The outer read avoids locking once the manager is set, and the inner read keeps racing
        // threads from each building a g_2.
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
     * super.onAttach(Context) may call the Activity overload below first, and the guards make the
     * repeated calls here do nothing.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initContextWrapper()
        injectDependencies()
    }


    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = contextWrapper
        // Throws IllegalStateException when a wrapper already exists and g_2.c of it is not this
        // very activity.
        Preconditions.checkState(
            contextWrapper == null || g_2.c(contextWrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
        initContextWrapper()
        injectDependencies()
    }

    fun injectDependencies() {
        if (!injected) {
            injected = true
            // A component that is not both of these types throws ClassCastException here, after
            // injected has already been set.
            val componentBinding = (b() as DeliveryAddressSearchComponent) as FeatureModuleComponent
            injectedDependency = componentBinding.component.dependencyProvider.get() as ThemeState
        }
    }

    override val defaultViewModelProviderFactory get() =
        DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
