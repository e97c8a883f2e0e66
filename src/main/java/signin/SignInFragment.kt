/*
 * Shows the sign-in sheet as a Compose view that SignInNavigationHost fills, using two view
 * models, a Facebook login callback and an activity-level sign-in event. SignInCallbacks comes
 * from an owner that ViewModelSource kind 3 yields, which is the fragment itself.
 * SigningInViewModel is built from the activity's store, factory and extras, so its signInEvent
 * outlives this fragment. Facebook results reach the registered callback only through
 * onActivityResult forwarding them to callbackManager. A finished sign-in sets the signedInResult
 * fragment result and then dismisses the sheet.
 */
package signin

import app.analytics.SignUpTracker
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import app.tagged.DelegatingCallback
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.bitmap.ViewModelLazy
import app.preferences.FragmentStoreProvider
import viewmodelfactory.FragmentResultListenerLambda
import viewmodelstore.ViewModelStoreProvider
import app.ui2.NavControllerUtils
import theme.ThemeState

class SignInFragment : BaseSignInFragment() {
    lateinit var signUpTracker: SignUpTracker
    lateinit var themeState: ThemeState

    /** The injected theme, under the name the screen's content reads. */
    val getSelectedTheme: ThemeState
        get() = themeState
    /**
     * This property and callbackManager are lateinit, so they must be assigned before onCreateView
     * and onActivityResult run, or those methods throw UninitializedPropertyAccessException.
     */
    lateinit var facebookLoginWrapper: FacebookLoginWrapper
    lateinit var navigator: SignInNavigator
    lateinit var callbackManager: com.facebook.CallbackManager

    @JvmField
    val signInViewModelLazy: ViewModelLazy<SignInCallbacks>

    @JvmField
    val signingInViewModelLazy: ViewModelLazy<SigningInViewModel>

    init {
        val ownerProducer = ViewModelSource(this, 3)
        val ownerLazy = lazy(LazyThreadSafetyMode.NONE, FragmentStoreProvider<ViewModelStoreOwner>(ownerProducer, 5))
        val storeProducer = ViewModelStoreProvider<ViewModelStore>(ownerLazy, 20)
        val extrasProducer = ViewModelStoreProvider<CreationExtras>(ownerLazy, 21)
        val factoryProducer = FragmentResultListenerLambda(8, this, ownerLazy)
        signInViewModelLazy = ViewModelLazy(SignInCallbacks::class, storeProducer, factoryProducer, extrasProducer)
        val activityStore = ViewModelSource(this, 0)
        val activityExtras = ViewModelSource(this, 1)
        val activityFactory = ViewModelSource(this, 2)
        // ViewModelSource kinds 0, 1 and 2 give the activity's store, extras and factory, but
        // ViewModelLazy takes them in the order store, factory, extras.
        signingInViewModelLazy = ViewModelLazy(SigningInViewModel::class, activityStore as () -> ViewModelStore, activityFactory as () -> ViewModelProvider.Factory, activityExtras as () -> CreationExtras)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // When expressLoginAllowed is true, the sheet uses the navigation controller that holds
        // this fragment; otherwise it uses the activity's controller. This call is also the first
        // read of signInViewModelLazy, so it creates that view model.
        val navController: NavController = if (getSignInViewModel().expressLoginAllowed) {
            findNavController()
        } else {
            NavControllerUtils.findNavController(requireActivity())
        }
        facebookLoginWrapper.registerCallback(DelegatingCallback(this, 18))
        val signInEvent = (signingInViewModelLazy.value as SigningInViewModel).signInEvent
        // The sheet closes on a sign-in finished while it is open, not on one before it (a sign-out since).
        signInEvent.value = false
        // The observer is tied to the view's lifecycle and acts only on true; a false value does
        // nothing.
        signInEvent.observe(viewLifecycleOwner) { signedIn -> if (signedIn) handleSuccess() }
        val context = requireContext()
        val view = ComposeView(context, null, 6)
        view.setContent { SignInNavigationHost(this, navController, 0).invoke(currentComposer, 0) }
        return view
    }

    /**
     * A sign-in of this activity finished while the sheet was open: the caller that waits for it hears
     * "signedInResult" (as the full-screen sign-in tells it), and the sheet closes.
     */
    fun handleSuccess() {
        // The empty Bundle carries nothing, so the key alone tells the listener that sign-in
        // succeeded.
        setFragmentResult("signedInResult", Bundle())
        dismiss()
    }

    fun getSignInViewModel(): SignInCallbacks {
        return signInViewModelLazy.value
    }

    /** The sheet's view model, under the name the Facebook login's callback (DelegatingCallback kind 18) reads. */
    fun viewModel(): SignInCallbacks = getSignInViewModel()
}
