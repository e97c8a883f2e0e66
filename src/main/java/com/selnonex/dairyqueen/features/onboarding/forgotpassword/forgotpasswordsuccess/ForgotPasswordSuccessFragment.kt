/*
 * Shows the forgot-password success screen as a Compose view whose only action pops back one
 * destination. On attach, the fragment wraps its host context through FragmentComponentManager,
 * lazily builds one component holder, and pulls ThemeState from the app component into
 * featureRegistry, which getSelectedTheme exposes. The wrapper, the holder and the injected flag
 * are shared by getContext, both onAttach overloads and onGetLayoutInflater. Attach always comes
 * before onCreateView, so featureRegistry is set before any content can read it; reading this
 * lateinit earlier throws.
 */
package com.selnonex.dairyqueen.features.onboarding.forgotpassword.forgotpasswordsuccess

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import app.viewmodel.FragmentComponentManager
import app.util.supplier.GeneratedComponentManager
import app.ui2.Preconditions
import app.di2.FeatureModuleComponent
import forgotpassword.ForgotPasswordEntryPoint
import forgotpassword.route.ForgotPasswordContent
import theme.ThemeState

class ForgotPasswordSuccessFragment : Fragment(), GeneratedComponentManager<Any> {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, so each
            // new view gets a fresh composition instead of one tied to window attachment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // navigateUp pops this destination and returns to the one below it on the back
                // stack.
                ForgotPasswordContent(navigateToOnboarding = { findNavController().navigateUp() })
            }
        }
    }

    /**
     * Context wrapper from createContextWrapper, built on the first attach or getContext call and
     * then kept; null until then.
     */
    var componentManager: Context? = null
    /**
     * Read from FragmentGetContextFix when the wrapper is built; when true, getContext keeps
     * returning the cached wrapper even after the base context is gone.
     */
    var disableGetContextFix: Boolean = false
    val componentManagerLock: Any = Any()
    /**
     * Lets inject run only once, even when both onAttach overloads fire for the same attach.
     */
    var injected: Boolean = false

    lateinit var featureRegistry: ThemeState

    /** The injected theme, under the name the screen's content reads. */
    val getSelectedTheme: ThemeState
        get() = featureRegistry

    /**
     * Volatile so the unlocked null check in generatedComponent sees a holder that another thread
     * has already published.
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
        // Clones the inflater into a wrapper context tied to this fragment, so views inflated with
        // it carry the component context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override fun getContext(): Context? {
        // With no base context and the fix on, this returns null, as a detached plain fragment
        // would.
        return if (super.getContext() == null && !disableGetContextFix) {
            null
        } else {
            initializeComponentContext()
            componentManager
        }
    }

    /**
     * Wraps the default factory so that view models requested from this fragment go through Hilt's
     * fragment factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() =
        DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Double-checked locking: the holder is built at most once, even if two threads ask at once,
     * and later calls skip the lock.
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
        // Only the first call builds the wrapper; later calls, including the ones from getContext,
        // reuse it.
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    fun inject() {
        if (!injected) {
            // The flag is set before resolving, so a second call returns at once.
            injected = true
            val generatedComponent = generatedComponent()
            featureRegistry = ((generatedComponent as ForgotPasswordEntryPoint) as FeatureModuleComponent).appComponent.themeStateProvider.get() as ThemeState
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val componentManager = componentManager
        // A wrapper left from an earlier attach must belong to this same activity; attaching again
        // to a different activity fails here with the message below.
        Preconditions.checkState(
            componentManager == null || FragmentComponentManager.findActivity(componentManager) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be" + " retained."
        )
        initializeComponentContext()
        inject()
    }
}
