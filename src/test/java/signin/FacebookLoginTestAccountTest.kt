package signin

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import com.facebook.CallbackManager
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.device.FacebookTestAccount

/**
 * Facebook sign-in (M12) through the app's own FacebookLoginWrapper: its login starts Facebook's login screen,
 * which answers for the account of the signin.facebook.* settings (the sign-in stand-in); the login result comes
 * back through the wrapper's callback manager as the token and user id the app signs in with.
 */
// The manifest's Application is not in the build yet (build-excludes.txt): the wrapper needs none.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FacebookLoginTestAccountTest {

    @After
    fun clearAccount() {
        System.clearProperty("signin.facebook.token")
        System.clearProperty("signin.facebook.userId")
    }

    @Test
    fun theLoginAnswersWithTheAccountsTokenAndUserId() {
        System.setProperty("signin.facebook.token", "fb-token-of-fan")
        System.setProperty("signin.facebook.userId", "1001")
        val app: Application = RuntimeEnvironment.getApplication()
        // The manifest's placeholder app id and client token, as the SDK reads them at start.
        FacebookSdk.setApplicationId("fb0")
        FacebookSdk.setClientToken("token")
        @Suppress("DEPRECATION")
        FacebookSdk.sdkInitialize(app)
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, FacebookTestAccount.LOGIN_ACTIVITY))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

        val callbackManager = CallbackManager.Factory.create()
        val wrapper = FacebookLoginWrapper(callbackManager)
        var signedIn: FacebookLoginResult? = null
        var failure: FacebookException? = null
        wrapper.registerCallback(object : SignInCallback {
            override fun onSuccess(loginResult: FacebookLoginResult) { signedIn = loginResult }
            override fun onCancel() = Unit
            override fun onError(error: FacebookException) { failure = error }
        })
        wrapper.loginWithActivity(activity)

        val started = shadowOf(activity).nextStartedActivityForResult
        assertTrue(FacebookTestAccount.isLogin(started.intent))
        assertEquals(Activity.RESULT_OK, FacebookTestAccount.resultCode())
        callbackManager.onActivityResult(started.requestCode, FacebookTestAccount.resultCode(), FacebookTestAccount.answer(started.intent))

        assertEquals(null, failure)
        assertEquals(FacebookLoginResult("fb-token-of-fan", "1001"), signedIn)
    }
}
