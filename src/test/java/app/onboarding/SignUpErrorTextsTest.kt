package app.onboarding

import app.content.SignUpErrorMessages
import com.selnonex.dairyqueen.production.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import signup.EmailErrorText
import signup.NoErrorText
import signup.PasswordErrorText
import signup.SuccessText

/**
 * The texts the sign-up form shows for its failures (M15): a refused referral code, a refused account
 * creation (email sheet) and a refused account update (password sheet) each get their own message;
 * any other failure gets the generic one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SignUpErrorTextsTest {

    private val messages = SignUpErrorMessages(RuntimeEnvironment.getApplication())
    private fun text(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    @Test
    fun eachSignUpFailureHasItsOwnMessage() {
        assertEquals(text(R.string.sign_up_error_incorrect_referral_code), messages.getUserErrorMessage(NoErrorText))
        assertEquals(text(R.string.sign_up_unable_to_create_account), messages.getUserErrorMessage(EmailErrorText))
        assertEquals(text(R.string.sign_up_unable_to_complete_account), messages.getUserErrorMessage(PasswordErrorText))
        // The create and update failures share the sheet's title.
        assertEquals(text(R.string.sign_up_error_invalid_account_details), messages.getUserErrorTitle(EmailErrorText))
        assertEquals(text(R.string.sign_up_error_invalid_account_details), messages.getUserErrorTitle(PasswordErrorText))
        assertEquals(text(R.string.widget_something_went_wrong), messages.getUserErrorMessage(SuccessText))
    }
}
