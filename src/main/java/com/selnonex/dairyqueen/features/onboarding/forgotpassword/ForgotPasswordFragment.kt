/*
 * Hosts the forgot password screen as Compose content and routes its three actions. Close pops the
 * back stack, reset asks the view model to submit, and success moves on through a navigation
 * action. Attach wraps the context once and injects the theme from the component that get() builds
 * on demand. The view model sits in a lazy holder whose producers share one owner, and it is
 * created when viewModel is first read, at the latest on the first reset click.
 */
package com.selnonex.dairyqueen.features.onboarding.forgotpassword

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.g3_2
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.selnonex.dairyqueen.production.R
import app.network.ComposableLambda
import contexts.ContextUtils
import app.di2.FeatureModuleComponent
import app.util.supplier.GeneratedComponentManager
import kotlin.LazyThreadSafetyMode
import lifecycle.ViewModelFactory
import app.viewmodel.ComponentManager
import app.viewmodel.FragmentComponentManager
import app.forgotpassword.ForgotPasswordContentLambda
import app.forgotpassword.ForgotPasswordViewModel
import app.preferences.FragmentStoreProvider
import app.ui2.Preconditions
import app.ui2.ViewModelFactoryProvider
import theme.ThemeState
import app.bitmap.ViewModelLazy
import viewmodelstore.ViewModelStoreProvider
import viewmodelfactory.FragmentResultListenerLambda
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ForgotPasswordFragment : Fragment(), GeneratedComponentManager<Any> {

    /**
     * Set only by inject(). Reading it, or getSelectedTheme, before the first onAttach throws
     * because the field is lateinit.
     */
    lateinit var tracker: ThemeState
    @Volatile
    var componentManager: ComponentManager? = null
    var injected = false
    var contextWrapper: FragmentComponentManager? = null
    var hasWrappedContext = false

    /**
     * Nothing here resolves until value is read. The owner lazy is unsynchronized (NONE), and the
     * store, factory and extras producers all read that same owner.
     */
    val viewModelLazy = run {
        val ownerProducer = FragmentStoreProvider<Any>(this, 4)
        val ownerLazy = lazy(LazyThreadSafetyMode.NONE, FragmentStoreProvider<ViewModelStoreOwner>(ownerProducer, 5))
        ViewModelLazy(
            ForgotPasswordViewModel::class,
            ViewModelStoreProvider<ViewModelStore>(ownerLazy, 4),
            FragmentResultListenerLambda(1, this, ownerLazy),
            ViewModelStoreProvider<CreationExtras>(ownerLazy, 5),
        )
    }

    val lock = Any()

    /**
     * Double-checked creation: the volatile field lets later calls skip the lock, and the inner
     * check stops two threads from both building a manager.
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

    override fun getContext(): Context? {
        // Returns null only while no base context exists and none was ever wrapped. Otherwise it
        // returns the wrapper, building it first if needed.
        if (super.getContext() == null && !hasWrappedContext) {
            return null
        }
        initContextWrapper()
        return contextWrapper
    }

    override val defaultViewModelProviderFactory: ViewModelFactory get() = ViewModelFactoryProvider.createFactory(this,
        super.defaultViewModelProviderFactory)

    fun initContextWrapper() {
        if (contextWrapper == null) {
            // Calls super.getContext() because the override would call back into this method.
            contextWrapper = FragmentComponentManager(super.getContext(), this)
            hasWrappedContext = ContextUtils.isHiltWrapped(super.getContext())
        }
    }

    fun inject() {
        if (!injected) {
            injected = true
            // The cast fails if the component returned by get() is not a FeatureModuleComponent.
            val entryPoint = get() as FeatureModuleComponent
            val appComponent = entryPoint.component
            this.tracker = appComponent.themeStateProvider.get() as ThemeState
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
        // The content is a ComposableLambda over ForgotPasswordContentLambda, bound to this
        // fragment and cast to a composable function type. The composition strategy is set before
        // the content.
        return ComposeView(requireContext(), null, 6).apply {
            setViewCompositionStrategy(g3_2.a)
            setContent(ComposableLambda(
                ForgotPasswordContentLambda(this@ForgotPasswordFragment, 0),
                -45977622,
                true,
            ) as @Composable () -> Unit)
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater =
        super.onGetLayoutInflater(savedInstanceState).let { inflater ->
            inflater.cloneInContext(FragmentComponentManager(inflater, this))
        }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = contextWrapper
        // If a wrapper exists from an earlier attach, it must unwrap to this same activity, or the
        // check fails.
        Preconditions.checkState(wrapper == null || ComponentManager.unwrapActivity(
            wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
        // The second onAttach overload repeats these calls harmlessly, because both methods guard
        // against running twice.
        initContextWrapper()
        inject()
    }

    /** The screen's view model, created on first read. */
    val viewModel: ForgotPasswordViewModel get() = viewModelLazy.value

    /** The theme the screen is drawn in. */
    val getSelectedTheme: ThemeState get() = tracker

    fun onClickClose() {
        // Goes back to the previous entry without using an action id. If there is nothing to pop,
        // popBackStack returns false and this screen stays.
        findNavController().popBackStack()
    }

    fun onClickResetPassword() {
        // Reading viewModel here creates the view model if nothing has read it yet, so submit
        // always has an instance to run on.
        viewModel.submit()
    }

    fun onNavigateToSuccess() {
        // Navigates by an action id from the navigation graph. The current destination must be
        // able to reach this action, or navigate throws.
        findNavController().navigate(R.id.action_forgotPasswordFragment_to_forgotPasswordSuccessFragment)
    }
}
