package app.account

import android.content.Context
import android.os.Looper
import androidx.compose.ui.text.input.TextFieldValue
import app.auth4.OrderClient
import app.changepassword.compose.ChangePasswordViewModel
import app.changepassword.compose.DoShowAlertMessage
import app.changepassword.compose.DoShowPasswordChangedAlertMessage
import app.livedata.SingleEventLiveData
import app.runtime.FeatureHelper
import app.support.FieldError
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.HttpException
import stubs.StubServers

/**
 * Changing the password through the app's own change-password view model and AccountRepository
 * against the ordering API's stand-in: a new password the rules refuse stops on the form and is
 * never sent; a wrong current password comes back as an alert; a good change lets the fan sign in
 * with the new password and no longer with the old one.
 */
// The manifest's Application is not in the build yet (build-excludes.txt): the clients need none.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChangePasswordFlowTest {

    companion object {
        private lateinit var servers: StubServers

        @BeforeClass
        @JvmStatic
        fun startServers() {
            System.setProperty("stub.ordering.mfa", "off")
            servers = StubServers.start(listOf("ordering"))
            System.setProperty("app.server.ordering", servers.url("ordering"))
        }

        @AfterClass
        @JvmStatic
        fun stopServers() {
            System.clearProperty("app.server.ordering")
            servers.close()
        }

        const val EMAIL = "fan@example.com"
        const val PASSWORD = "Password1!"
        const val NEW_PASSWORD = "NewPassw0rd#"
    }

    private val repository: AccountRepository by lazy {
        val context: Context = RuntimeEnvironment.getApplication()
        val http = OrderClient.httpClient()
        testUserRepository(
            OrderClient.authApiService(http),
            OrderClient.apolloClient(http),
            context.getSharedPreferences("change-password-flow-test", Context.MODE_PRIVATE),
        )
    }

    private fun signIn(password: String) = runBlocking {
        val session = repository.requestPasswordReset(EMAIL, password)
        repository.saveAuthTokens(
            session.loyaltyAuthenticationToken,
            session.checkoutAccessToken,
            session.loyaltyAccessToken,
            session.bffToken!!,
            session.refreshToken!!,
        )
    }

    private fun awaitMain(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    private fun ChangePasswordViewModel.fill(current: String, new: String, confirmation: String = new) {
        updateCurrentPassword(TextFieldValue(current))
        updateNewPassword(TextFieldValue(new))
        updateNewPasswordConfirmation(TextFieldValue(confirmation))
    }

    @Test
    fun refusedThenWrongCurrentThenChangedAndSignedInWithTheNewOne() {
        signIn(PASSWORD)
        val viewModel = ChangePasswordViewModel(SingleEventLiveData(), FeatureHelper(), repository)

        // The rules refuse it (no uppercase letter): the form shows INVALID and nothing is sent.
        viewModel.fill(PASSWORD, "newpassw0rd#")
        assertFalse(viewModel.state.value.doesNewPasswordMeetRequirements)
        viewModel.validateAndSubmit()
        assertEquals(FieldError.INVALID, viewModel.state.value.newPasswordError)
        assertEquals(FieldError.VALID, viewModel.state.value.currentPasswordError)
        assertFalse(viewModel.isSubmitting.value)
        assertTrue(viewModel.events.value.isEmpty())

        // A confirmation that differs stops on the form too.
        viewModel.fill(PASSWORD, NEW_PASSWORD, NEW_PASSWORD + "x")
        viewModel.validateAndSubmit()
        assertEquals(FieldError.VALID, viewModel.state.value.newPasswordError)
        assertEquals(FieldError.INVALID, viewModel.state.value.newPasswordConfirmationError)
        assertTrue(viewModel.events.value.isEmpty())

        // A wrong current password: the server refuses and the screen gets an alert.
        viewModel.fill("Wrong1!pass", NEW_PASSWORD)
        assertTrue(viewModel.state.value.doesNewPasswordMeetRequirements)
        assertTrue(viewModel.state.value.doesConfirmationMatch)
        viewModel.validateAndSubmit()
        awaitMain { viewModel.events.value.isNotEmpty() }
        val alert = viewModel.events.value.single()
        assertTrue(alert is DoShowAlertMessage)
        viewModel.markEventHandled(alert)
        assertTrue(viewModel.events.value.isEmpty())

        viewModel.fill(PASSWORD, NEW_PASSWORD)
        viewModel.validateAndSubmit()
        awaitMain { viewModel.events.value.isNotEmpty() }
        assertEquals(DoShowPasswordChangedAlertMessage, viewModel.events.value.single())
        assertFalse(viewModel.isSubmitting.value)

        // Signing in: the new password works, the old one no longer does.
        signIn(NEW_PASSWORD)
        try {
            signIn(PASSWORD)
            fail("the old password still signs in")
        } catch (e: HttpException) {
            assertEquals(401, e.code())
        }
    }
}
