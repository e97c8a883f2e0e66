/*
 * Shows the product customization screen as a Compose view and shares the product detail view
 * model with its parent fragment. On attach it wraps the host context, builds one component holder
 * and injects ThemeState, which getSelectedTheme exposes. When the view is created, it starts a
 * coroutine in the view lifecycle scope that runs CustomizationCollector against this fragment.
 * Allergen links are handed to openUrl with the host activity.
 */
package com.selnonex.dairyqueen.features.productdetail.customization

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.deal.sheet.CustomizationCollector
import app.deal.sheet.CustomizationContent
import androidx.compose.runtime.currentComposer
import components.openUrl
import h3.s_2
import com.selnonex.dairyqueen.R
import com.selnonex.dairyqueen.features.productdetail.pdp.ProductDetailViewModel
import customization.CustomizationEntryPoint
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import app.viewmodel.FragmentComponentManager
import app.util.supplier.GeneratedComponentManager
import app.ui2.Preconditions
import app.di2.FeatureModuleComponent
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import theme.ThemeState

class ProductCustomizationFragment : Fragment(), GeneratedComponentManager<Any> {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Ties composition disposal to the fragment's view lifecycle, so each recreated view
            // composes from scratch.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                CustomizationContent(this@ProductCustomizationFragment, 0)(s_2.of(currentComposer), 0)
            }
        }
    }

    /**
     * Cached context wrapper, null until the first attach or getContext call builds it.
     */
    var componentManager: Context? = null
    /**
     * When true, getContext keeps handing out the cached wrapper after the base context is gone.
     */
    var disableGetContextFix: Boolean = false
    val componentManagerLock: Any = Any()
    /**
     * Makes inject a no-op after its first run, since both onAttach overloads call it.
     */
    var injected: Boolean = false

    lateinit var featureRegistry: ThemeState

    /** The injected theme, under the name the screen's content reads. */
    val getSelectedTheme: ThemeState
        get() = featureRegistry

    /**
     * Volatile so the lock-free null check in generatedComponent sees a holder built on another
     * thread.
     */
    @Volatile
    var fragmentComponentManager: FragmentComponentManager? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        inject()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Rewraps the inflater's context so views inflated by this fragment carry its component
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override fun getContext(): Context? {
        // Returns null only when there is no base context and the fix is active; otherwise it
        // returns the wrapper, building it first if needed.
        return if (super.getContext() == null && !disableGetContextFix) {
            null
        } else {
            initializeComponentContext()
            componentManager
        }
    }

    /**
     * View models created for this fragment go through Hilt's fragment factory, which wraps the
     * default one.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() =
        DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    /**
     * The holder is created at most once: the lock is taken only while it is null, and the inner
     * check stops a second build.
     */
    override fun generatedComponent(): Any  {
        if (fragmentComponentManager == null) {
            synchronized(componentManagerLock) {
                if (fragmentComponentManager == null) {
                    fragmentComponentManager = FragmentComponentManager(this)
                }
            }
        }
        return requireNotNull(fragmentComponentManager).generatedComponent()
    }

    fun initializeComponentContext() {
        // The first call fixes the wrapper and the fix flag; later calls leave both unchanged.
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    fun inject() {
        if (!injected) {
            // The flag is set before resolving, so a repeated call returns at once.
            injected = true
            val generatedComponent = generatedComponent()
            featureRegistry = ((generatedComponent as CustomizationEntryPoint) as FeatureModuleComponent).appComponent.themeStateProvider.get() as ThemeState
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val componentManager = componentManager
        // An existing wrapper must resolve to the activity now attaching; a different activity
        // fails the check with the message below.
        Preconditions.checkState(
            componentManager == null || FragmentComponentManager.findActivity(componentManager) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be" + " retained."
        )
        initializeComponentContext()
        inject()
    }

    /**
     * Owned by the parent fragment, so this fragment and its parent read the same instance;
     * requireParentFragment throws if this fragment is not hosted as a child.
     */
    val viewModel: ProductDetailViewModel by viewModels(ownerProducer = { requireParentFragment() })

    val productDetailViewModel get() = viewModel

    /** The allergen sheet's link: the nutrition page opens in the browser (signin/ActionLambda kind 8). */
    fun onAllergensClicked(url: String) {
        openUrl(requireActivity(), url)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each onViewCreated starts a fresh coroutine, and the one for the previous view has
        // already been cancelled with it, so only one collector runs per view.
        viewLifecycleOwner.lifecycleScope.launch {
            // The view model's events are collected while the fragment is started (CustomizationCollector
            // kind 1 -> kind 0 -> EventCollector kind 11), until the view is destroyed.
            CustomizationCollector(this@ProductCustomizationFragment, 1)(this)
        }
    }

}
