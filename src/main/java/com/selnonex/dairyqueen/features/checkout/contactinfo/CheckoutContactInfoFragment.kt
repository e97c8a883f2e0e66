/*
 * Shows the checkout contact-info screen as a ComposeView in a fragment that takes its
 * dependencies from a generated component. On attach, initializeComponentContext builds one
 * context wrapper, and inject reads the theme through generatedComponent, which creates its
 * manager on first use. From then on getContext returns that wrapper, so requireContext in
 * onCreateView builds the view on it. The content lambda reads viewModel, which viewModelLazy
 * creates on first read, and getSelectedTheme, which throws until inject has run.
 */
package com.selnonex.dairyqueen.features.checkout.contactinfo

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.network.ComposableLambda
import app.viewmodel.FragmentComponentManager
import components.FragmentContextWrapper
import contactinfo.CheckoutContactInfoInjector
import app.checkout.contactinfo.CheckoutContactInfoLambda
import app.checkout.contactinfo.ContactInfoViewModel
import app.checkout.contactinfo.SwitchLambda
import contextfix.ContextUtils
import app.di2.FeatureModuleComponent
import app.util.supplier.GeneratedComponentManager
import cart.ordertype.ScreenFactoryLambda
import viewmodelstore.ViewModelStoreProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import theme.ThemeState
import app.ui2.Preconditions
import app.ui2.ViewModelFactoryProvider
import app.bitmap.ViewModelLazy

class CheckoutContactInfoFragment : Fragment(), GeneratedComponentManager<Any> {

    @JvmField
    var contextWrapper: FragmentContextWrapper? = null

    @Volatile
    @JvmField
    var componentManager: FragmentComponentManager? = null

    @JvmField
    var themeState: ThemeState? = null

    @JvmField
    var contextFixDisabled: Boolean = false

    @JvmField
    val componentManagerLock = Any()

    @JvmField
    var injected: Boolean = false

    @JvmField
    val viewModelLazy: ViewModelLazy<ContactInfoViewModel>

    init {
        val ownerProducer = ScreenFactoryLambda(this, 10)
        // Built without locking on first use, so it is resolved only once as long as every read
        // comes from one thread. The store, extras and factory producers below all share this one
        // owner.
        val owner = lazy(LazyThreadSafetyMode.NONE, ScreenFactoryLambda(ownerProducer, 11))
        val viewModelClass = ContactInfoViewModel::class
        val storeProducer = ViewModelStoreProvider<ViewModelStore>(owner, 14)
        val extrasProducer = ViewModelStoreProvider<CreationExtras>(owner, 15)
        val factoryProducer = SwitchLambda(0, this, owner)
        viewModelLazy = ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer)
    }

    /** The contact-info view model, created on first read (the sheet's content reads it). */
    val viewModel: Lazy<ContactInfoViewModel>
        get() = viewModelLazy

    /** The injected theme, under the name the sheet's content reads. */
    val getSelectedTheme: ThemeState
        get() = themeState!!

    // Creates the component manager once, guarded by double-checked locking.
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        // The block above never leaves the manager null, so !! cannot fail, and every call after
        // the first delegates to the same manager.
        return componentManager!!.generatedComponent()
    }

    override fun getContext(): Context? {
        // Example: before attach, the base context is null and contextFixDisabled is still false,
        // so null is returned and no wrapper is built around a null context.
        if (super.getContext() == null && !contextFixDisabled) {
            return null
        }
        initializeComponentContext()
        return contextWrapper
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactoryProvider.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    fun initializeComponentContext() {
        if (contextWrapper == null) {
            val context = super.getContext()
            contextWrapper = FragmentContextWrapper(context, this)
            contextFixDisabled = ContextUtils.isContextFixDisabled(super.getContext())
        }
    }

    // Pulls the fragment's dependencies from the generated component, only once.
    fun inject() {
        if (!injected) {
            injected = true
            themeState = ((generatedComponent() as CheckoutContactInfoInjector) as FeatureModuleComponent)
                .appComponent.themeStateProvider.get() as ThemeState
        }
    }

    override fun onAttach(context: Context) {
        // When the host has an activity, super.onAttach(context) runs onAttach(activity) below,
        // which already sets up the wrapper and theme. The two guarded calls here then do nothing.
        super.onAttach(context)
        initializeComponentContext()
        inject()
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        // requireContext goes through the getContext override, so the ComposeView is built on the
        // wrapper. It throws if that override returns null.
        val context = requireContext()
        val view = ComposeView(context)
        val content = CheckoutContactInfoLambda(0, this)
        view.setContent { content() }
        return view
    }

    override fun onGetLayoutInflater(bundle: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(bundle)
        return inflater.cloneInContext(FragmentContextWrapper(inflater, this))
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = contextWrapper
        // On a first attach the wrapper is null and the check passes. After that it passes only
        // when the wrapper still resolves to this activity, so one instance cannot be attached to
        // two activities.
        Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        inject()
    }
}
