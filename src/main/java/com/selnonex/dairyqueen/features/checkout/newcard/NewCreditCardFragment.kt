/*
 * Hosts the new-credit-card form as a ComposeView and feeds its screen state to a ResultFunction
 * observer, along with any billing account passed in the arguments. Attach wraps the context once
 * and injects the theme through the generated component. onCreateView passes the fragment and the
 * new view to newCreditCardContent. The view model is built on the first getViewModel call,
 * whether that comes from the content through viewModel or from onViewCreated.
 */
package com.selnonex.dairyqueen.features.checkout.newcard

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.selnonex.dairyqueen.common.domain.checkout.NewBillingAccount
import app.network.ComposableLambda
import app.viewmodel.FragmentComponentManager
import components.FragmentContextWrapper
import app.checkout.contactinfo.SwitchLambda
import contextfix.ContextUtils
import app.di2.FeatureModuleComponent
import app.util.supplier.GeneratedComponentManager
import observers.ObserverAdapter
import app.payment.newCreditCardContent
import payment.NewCreditCardInjector
import app.payment.NewCreditCardViewModel
import app.compose2.ResultFunction
import theme.ThemeState
import app.tips.ScreenProviderLambda
import app.ui2.Preconditions
import app.ui2.ViewModelFactoryProvider
import app.bitmap.ViewModelLazy
import viewmodelstore.ViewModelStoreProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras

class NewCreditCardFragment : Fragment(), GeneratedComponentManager<Any> {

    /**
     * Stays null until the first initializeComponentContext call and is then kept. getContext
     * returns it instead of the host's context.
     */
    @JvmField
    var contextWrapper: FragmentContextWrapper? = null

    @Volatile
    @JvmField
    var componentManager: FragmentComponentManager? = null

    /**
     * Null until inject, so getSelectedTheme throws if the content reads it before attach.
     */
    @JvmField
    var themeState: ThemeState? = null

    @JvmField
    var contextFixDisabled: Boolean = false

    @JvmField
    val componentManagerLock = Any()

    @JvmField
    var injected: Boolean = false

    @JvmField
    val viewModelLazy: ViewModelLazy<NewCreditCardViewModel>

    init {
        val ownerProducer = ScreenProviderLambda(this, 19)
        // Created on first use without locking, so it is resolved only once as long as reads stay
        // on one thread. The three producers below share it.
        val owner = lazy(LazyThreadSafetyMode.NONE, ScreenProviderLambda(ownerProducer, 20))
        val viewModelClass = NewCreditCardViewModel::class
        val storeProducer = ViewModelStoreProvider<ViewModelStore>(owner, 20)
        val extrasProducer = ViewModelStoreProvider<CreationExtras>(owner, 21)
        val factoryProducer = SwitchLambda(20, this, owner)
        viewModelLazy = ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer)
    }

    // Creates the component manager once, guarded by double-checked locking.
    override fun generatedComponent(): Any {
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
        if (super.getContext() == null && !contextFixDisabled) {
            return null
        }
        initializeComponentContext()
        return contextWrapper
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactoryProvider.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    /** The card form's view model, as the screen's content reads it (getViewModel() keeps its JVM name). */
    @get:JvmName("viewModelForContent")
    val viewModel: NewCreditCardViewModel
        get() = getViewModel()

    /** The injected theme, under the name the screen's content reads. */
    val getSelectedTheme: ThemeState
        get() = themeState!!

    fun getViewModel(): NewCreditCardViewModel {
        // The first call creates the view model through the store, factory and extras producers,
        // and later calls return the same instance.
        return viewModelLazy.value
    }

    fun initializeComponentContext() {
        if (contextWrapper == null) {
            val context = super.getContext()
            contextWrapper = FragmentContextWrapper(context, this)
            // The flag is read from the base context at the moment the wrapper is built and is not
            // updated later.
            contextFixDisabled = ContextUtils.isContextFixDisabled(super.getContext())
        }
    }

    // Pulls the fragment's dependencies from the generated component, only once.
    fun inject() {
        if (!injected) {
            injected = true
            // The casts fail unless the generated component implements both the injector and
            // FeatureModuleComponent. The theme then comes from the app component's provider.
            themeState = ((generatedComponent() as NewCreditCardInjector) as FeatureModuleComponent)
                .appComponent.themeStateProvider.get() as ThemeState
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        inject()
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        // requireContext goes through the getContext override, so the view is built on the
        // wrapper. It throws if that override returns null.
        val context = requireContext()
        val view = ComposeView(context)
        val content = newCreditCardContent(this, view)
        view.setContent(content)
        return view
    }

    override fun onGetLayoutInflater(bundle: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(bundle)
        // Views inflated through the returned inflater get, as their context, a
        // FragmentContextWrapper built from the framework's inflater.
        return inflater.cloneInContext(FragmentContextWrapper(inflater, this))
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        val args = arguments
        // With no arguments at all the account is null. With arguments but no CREDIT_CARD entry,
        // getParcelable also gives null.
        val billingAccount: NewBillingAccount? = if (args != null) {
            args.getParcelable<NewBillingAccount>("CREDIT_CARD")
        } else {
            null
        }
        // Example: opened with a CREDIT_CARD account, hasBillingAccount is true and that account
        // goes to the observer. Opened without one, false and null go instead.
        val hasBillingAccount = billingAccount != null
        val screenState = getViewModel().screenState
        val owner = viewLifecycleOwner
        val resultFunction = ResultFunction(hasBillingAccount, billingAccount, this, 2)
        // Tied to viewLifecycleOwner, so the observer's lifetime follows the view rather than the
        // fragment.
        screenState.observe(owner, ObserverAdapter(13, resultFunction))
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = contextWrapper
        // The first attach passes because the wrapper is null. A later attach whose wrapper
        // resolves to another activity fails this check.
        Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        inject()
    }
}
