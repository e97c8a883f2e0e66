package signin

import android.app.Application
import android.os.Looper
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.device.ShadowCredentialManager

/**
 * Google sign-in (M12) through the app's own SessionTokenFetcher: its Credential Manager request for a Google ID
 * credential is answered by the device's Google account, the signin.google.* settings (the sign-in stand-in), and
 * the account's ID token reaches the app's callback; without an account the request fails as on a device without
 * one, and the app's error callback gets the failure.
 */
// The manifest's Application is not in the build yet (build-excludes.txt): the fetcher needs none.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowCredentialManager::class])
class GoogleSignInTestAccountTest {

    @After
    fun clearAccount() {
        System.clearProperty("signin.google.account")
        System.clearProperty("signin.google.idToken")
    }

    private fun fetch(): Pair<Any?, Throwable?> {
        val app: Application = RuntimeEnvironment.getApplication()
        var token: Any? = null
        var error: Throwable? = null
        val job = GlobalScope.launch(Dispatchers.Main, CoroutineStart.UNDISPATCHED) {
            SessionTokenFetcher().fetchSessionToken(app, { token = it }, { error = it })
        }
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (job.isCompleted) return@repeat
            Thread.sleep(10)
        }
        assertTrue(job.isCompleted)
        return token to error
    }

    @Test
    fun theDevicesGoogleAccountGivesItsIdToken() {
        System.setProperty("signin.google.account", "fan@example.com")
        System.setProperty("signin.google.idToken", "id-token-of-fan")
        val (token, error) = fetch()
        assertEquals(null, error)
        assertEquals("id-token-of-fan", token)
    }

    @Test
    fun withoutAnAccountTheAppGetsTheFailure() {
        val (token, error) = fetch()
        assertEquals(null, token)
        assertTrue(error is androidx.credentials.exceptions.NoCredentialException)
    }
}
