package signin

import app.analytics.SignUpTracker
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.tagged.DelegatingCallback
import lambdas.EventLambda
import app.ui2.NavControllerUtils
import theme.ThemeState

/**
 * SignInViewModel is scoped to the fragment itself (ViewModelSource index 3). SigningInViewModel
 * uses the activity's store, so fragments in the same activity share it.
 */
class SignInFragment : BaseSignInFragment() {
    lateinit var signUpTracker: SignUpTracker
    lateinit var themeState: ThemeState

    /** The injected theme, under the name the screen's content reads. */
    val getSelectedTheme: ThemeState
        get() = themeState
    lateinit var facebookLoginWrapper: FacebookLoginWrapper
    lateinit var navigator: SignInNavigator
    lateinit var callbackManager: qi.i_2

    @JvmField
    val signInViewModelLazy: bc.a_2

    @JvmField
    val signingInViewModelLazy: bc.a_2

    init {
        val ownerProducer = ViewModelSource(this, 3)
        // LazyThreadSafetyMode.NONE has no locking, so this owner must only be read from one
        // thread.
        val ownerLazy = lazy(LazyThreadSafetyMode.NONE, a4.h0_2(ownerProducer, 25))
        val storeProducer = ax.f_2(ownerLazy, 20)
        val extrasProducer = ax.f_2(ownerLazy, 21)
        val factoryProducer = androidx.compose.ui.draw.b_2(8, this, ownerLazy)
        signInViewModelLazy = bc.a_2(SignInViewModel::class, storeProducer, factoryProducer, extrasProducer)
        val activityStore = ViewModelSource(this, 0)
        val activityExtras = ViewModelSource(this, 1)
        val activityFactory = ViewModelSource(this, 2)
        signingInViewModelLazy = bc.a_2(SigningInViewModel::class, activityStore, activityFactory, activityExtras)
    }

    /**
     * Every activity result goes to callbackManager unfiltered, whatever the request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        (callbackManager as jj.g_2).a(requestCode, resultCode, data)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // expressLoginAllowed chooses between the fragment's own nav controller and the
        // activity's. Reading it creates the view model on first use.
        val navController: u8.q_2 = if (getSignInViewModel().expressLoginAllowed) {
            vl.w8_2.b(this)
        } else {
            NavControllerUtils.findNavController(requireActivity())
        }
        facebookLoginWrapper.registerCallback(DelegatingCallback(this, 18))
        val signInEvent = (signingInViewModelLazy.value as SigningInViewModel).signInEvent
        // The event is observed with viewLifecycleOwner rather than the fragment, so observation
        // follows the view's lifecycle.
        signInEvent.e(viewLifecycleOwner, ax.c_2(3, EventLambda(this, 29)))
        val context = requireContext()
        val view = ComposeView(context, null, 6)
        view.setContent(p3.f_2(SignInNavigationHost(this, navController, 0), -1948549341, true))
        return view
    }

    fun getSignInViewModel(): SignInViewModel {
        return signInViewModelLazy.value as SignInViewModel
    }
}
