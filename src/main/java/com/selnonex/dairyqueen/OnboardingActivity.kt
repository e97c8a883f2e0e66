/*
 * Starts the onboarding flow. It builds the activity's component manager and gets an
 * ActivityViewStateWrapper from a factory wrapped by ViewModelFactoryProvider. It then shows the
 * onboarding layout with its navigation host and passes the wrapper's LiveData values on to
 * handlers that receive a non-cancelable loading dialog. onCreate runs performOnCreate first, so
 * the manager is initialized before the view model is requested, and onDestroy later clears the
 * callback of the manager's responseAdapter.
 */
package com.selnonex.dairyqueen

import android.os.Bundle
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.tagged.DelegatingCallback
import com.selnonex.dairyqueen.common.ui.LoadingView
import com.selnonex.dairyqueen.production.R
import compat.DialogParams
import app.dispatch11.ThemedContext
import app.viewmodel.ActivityComponentManager
import dialogs.DialogBuilder
import app.util.supplier.GeneratedComponentManager
import app.compose.ActionHandler
import theme.ThemeState
import app.content.SignUpErrorMessages
import app.navigation.FunctionObserver
import app.di2.ActivityViewStateWrapper
import app.startup.ComponentInjector
import support.ViewBindingUtils
import app.ui2.ViewModelFactoryProvider

class OnboardingActivity : ThemedContext(), GeneratedComponentManager<Any> {
    var injected: Boolean = false
    private val lock = Any()

    /**
     * Volatile so that the unlocked first null check in getComponentManager sees a manager fully
     * published by another thread.
     */
    @Volatile
    private var componentManager: ActivityComponentManager? = null
    private lateinit var viewModel: ActivityViewStateWrapper
    lateinit var dependency: ThemeState

    /** The injected theme, under the name the screen's content reads. */
    val getSelectedTheme: ThemeState
        get() = dependency

    /** The error texts the loading observer shows in its snackbar. */
    lateinit var userErrorMessageProvider: SignUpErrorMessages

    init {
        // Member injection runs once a context is available.
        addOnContextAvailableListener(ComponentInjector(this, 5))
    }

    /**
     * Every ViewModelProvider built from this activity, including the one in onCreate, creates its
     * view models through this wrapped factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() =
        ViewModelFactoryProvider.provideFactory(this, super.defaultViewModelProviderFactory)

    override fun get(): Any = getComponentManager().get()

    // Lazily creates the component manager using double-checked locking.
    fun getComponentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        // This cannot throw: the field is non-null after the locked block, and nothing in this
        // class sets it back to null.
        return componentManager!!
    }

    fun performOnCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        getComponentManager().initialize()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        performOnCreate(savedInstanceState)
        viewModel = ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras,
        )[ActivityViewStateWrapper::class]
        val rootView = layoutInflater.inflate(R.layout.activity_onboarding, null, false)
        // If the layout lacks the navigation host container, this fails fast before
        // setContentView, naming the missing id by its resource name.
        if (ViewBindingUtils.findChildViewById<FragmentContainerView>(rootView, R.id.onboardingNavHostFragment) == null) {
            val resourceName = rootView.resources.getResourceName(R.id.onboardingNavHostFragment)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // The cast requires the layout's root to be a CoordinatorLayout; any other root throws
        // ClassCastException here.
        val delegatingCallback = DelegatingCallback(rootView as CoordinatorLayout, 24)
        setContentView(rootView)
        // This lookup must follow setContentView, because the container's fragment exists only
        // once the layout is attached.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.onboardingNavHostFragment) as NavHostFragment
        val loadingView = LoadingView(this)
        val loadingDialogBuilder = DialogBuilder(this, R.style.Theme_DairyQueen_LoadingDialog)
        (loadingDialogBuilder.params as DialogParams).apply {
            customView = loadingView
            cancelable = false
        }
        val loadingDialog = loadingDialogBuilder.create()
        // With this activity as owner, the observer follows its lifecycle; each value reaches a
        // FunctionObserver built around an ActionHandler that is given the dialog, the loading
        // view, the activity and the callback.
        viewModel.liveData.observe(
            this,
            FunctionObserver(
                14,
                ActionHandler(
                    loadingDialog,
                    loadingView,
                    this,
                    delegatingCallback,
                    13,
                ),
            ),
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // The safe call skips the reset when the manager has no responseAdapter.
        getComponentManager().responseAdapter?.callback = null
    }

    companion object {
        const val DEFAULT_INT: Int = 0
    }
}
