/*
 * Hosts the new-gift-card sheet as a ComposeView and reacts to its view model's tracker. Attach
 * builds the context wrapper and injects the theme, and onCreateView sets the content from
 * newGiftCardContent. onViewCreated then observes tracker for the view's lifetime through a
 * RewardsGuestActionHandler. The view model is created on the first getViewModel call, made either
 * directly or through the viewModel property the content reads. hideKeyboard and
 * returnToMainFragment act on the view and the back stack.
 */
package com.selnonex.dairyqueen.features.checkout.giftcard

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
import app.checkout.contactinfo.SwitchLambda
import contextfix.ContextUtils
import app.di2.FeatureModuleComponent
import app.util.supplier.GeneratedComponentManager
import app.giftcard.newGiftCardContent
import giftcard.NewGiftCardInjector
import app.giftcard.NewGiftCardViewModel
import observers.ObserverAdapter
import features.rewards.RewardsGuestActionHandler
import theme.ThemeState
import app.tips.ScreenProviderLambda
import app.ui2.Preconditions
import app.ui2.ViewModelFactoryProvider
import app.bitmap.ViewModelLazy
import viewmodelstore.ViewModelStoreProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras

class NewGiftCardFragment : Fragment(), GeneratedComponentManager<Any> {

    @JvmField
    var contextWrapper: FragmentContextWrapper? = null

    @Volatile
    @JvmField
    var componentManager: FragmentComponentManager? = null

    /**
     * Filled only by inject. getSelectedTheme reads it with !!, so the theme cannot be read before
     * attach.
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
    val viewModelLazy: ViewModelLazy<NewGiftCardViewModel>

    init {
        val ownerProducer = ScreenProviderLambda(this, 12)
        // The owner is resolved lazily without locking and is shared by the store, extras and
        // factory producers, so all three refer to one owner.
        val owner = lazy(LazyThreadSafetyMode.NONE, ScreenProviderLambda(ownerProducer, 13))
        val viewModelClass = NewGiftCardViewModel::class
        val storeProducer = ViewModelStoreProvider<ViewModelStore>(owner, 14)
        val extrasProducer = ViewModelStoreProvider<CreationExtras>(owner, 15)
        val factoryProducer = SwitchLambda(17, this, owner)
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
        // The unlocked null check skips the lock once the manager exists. The second check inside
        // the lock stops two threads from both building a manager.
        return componentManager!!.generatedComponent()
    }

    override fun getContext(): Context? {
        // Returns null only while there is no base context and the flag is false. Otherwise the
        // wrapper is built if needed and returned.
        if (super.getContext() == null && !contextFixDisabled) {
            return null
        }
        initializeComponentContext()
        return contextWrapper
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactoryProvider.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    /** The sheet's view model, as its content reads it. */
    @get:JvmName("viewModelForContent")
    val viewModel: NewGiftCardViewModel
        get() = getViewModel()

    /** The theme the content is drawn in. */
    val getSelectedTheme: ThemeState
        get() = themeState!!

    /** Closes the soft keyboard before a message shows. */
    fun hideKeyboard() {
        // view is null before onCreateView and after the view is destroyed, and the call then does
        // nothing instead of reading a window token.
        val view = view ?: return
        (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Back to checkout without a gift card (the toolbar's close). */
    fun returnToMainFragment() {
        // The Boolean result of popBackStack is not checked.
        app.ui.deals.NavControllerFinder.find(this).popBackStack()
    }

    fun getViewModel(): NewGiftCardViewModel {
        return viewModelLazy.value
    }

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
            // The casts throw unless the generated component implements both the injector and
            // FeatureModuleComponent.
            themeState = ((generatedComponent() as NewGiftCardInjector) as FeatureModuleComponent)
                .appComponent.themeStateProvider.get() as ThemeState
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        inject()
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        val context = requireContext()
        val view = ComposeView(context)
        val content = newGiftCardContent()
        view.setContent(content)
        return view
    }

    override fun onGetLayoutInflater(bundle: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(bundle)
        return inflater.cloneInContext(FragmentContextWrapper(inflater, this))
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // getViewModel here creates the view model if nothing has read it yet.
        val tracker = getViewModel().tracker
        // The observer is tied to viewLifecycleOwner rather than the fragment, so its lifetime
        // follows the view, which may be destroyed and recreated while the fragment lives.
        val owner = viewLifecycleOwner
        val handler = RewardsGuestActionHandler(this, 20)
        tracker.observe(owner, ObserverAdapter(12, handler))
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = contextWrapper
        // The first attach passes because the wrapper is still null. Later ones pass only if the
        // wrapper resolves to the same activity.
        Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        inject()
    }
}
