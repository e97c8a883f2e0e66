package app.account

import android.content.Context
import app.auth4.OrderClient
import app.support.FieldError
import com.selnonex.dairyqueen.features.mydq.changepassword.ChangePasswordViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import sg.SingleLiveEvent

/**
 * The new-password rules of the account's change-password screen, through its own view model:
 * an uppercase and a lowercase letter, a digit, one of #?!@$%^&*-, no space, 8 to 70 characters.
 * A refused password reports INVALID (an empty one EMPTY) and is not sent.
 */
// The manifest's Application is not in the build yet (build-excludes.txt): the view model needs none.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChangePasswordRulesTest {

    private val viewModel: ChangePasswordViewModel by lazy {
        val context: Context = RuntimeEnvironment.getApplication()
        val http = OrderClient.httpClient()
        val repository = testUserRepository(
            OrderClient.authApiService(http),
            OrderClient.apolloClient(http),
            context.getSharedPreferences("change-password-test", Context.MODE_PRIVATE),
        )
        ChangePasswordViewModel(SingleLiveEvent(), repository)
    }

    private fun check(password: String): Pair<Boolean, FieldError?> {
        viewModel.password = password
        val passed = viewModel.validatePassword()
        return passed to viewModel.passwordValidation.value
    }

    @Test
    fun aPasswordThatMeetsEveryRulePasses() {
        assertEquals(true to FieldError.VALID, check("Abcdef1!"))
        assertEquals(true to FieldError.VALID, check("NewPassw0rd-"))
        assertEquals(true to FieldError.VALID, check("A1#" + "b".repeat(67)))
    }

    @Test
    fun anEmptyPasswordReportsEmpty() {
        assertEquals(false to FieldError.EMPTY, check(""))
    }

    @Test
    fun eachBrokenRuleTakesTheInvalidPath() {
        val refused = listOf(
            "abcdef1!", // no uppercase letter
            "ABCDEF1!", // no lowercase letter
            "Abcdefg!", // no digit
            "Abcdefg1", // no special character
            "Abc def1!", // a space
            "Abcde1!", // 7 characters
            "A1#" + "b".repeat(68), // 71 characters
        )
        for (password in refused) {
            val (passed, error) = check(password)
            assertFalse(password, passed)
            assertEquals(password, FieldError.INVALID, error)
        }
    }

    @Test
    fun aRefusedPasswordFollowedByAGoodOneEndsValid() {
        assertFalse(check("password").first)
        assertTrue(check("Password1!").first)
        assertEquals(FieldError.VALID, viewModel.passwordValidation.value)
    }
}
