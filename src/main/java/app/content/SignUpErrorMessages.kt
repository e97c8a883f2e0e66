package app.content

import android.content.Context
import com.selnonex.dairyqueen.production.R
import signup.AnalyticsTracker
import signup.CompleteAccountError
import signup.CreateAccountError
import signup.TextHolder

/**
 * Maps sign-up error events to the texts shown to the user.
 */

class SignUpErrorMessages(private val context: Context) {

    /**
     * Create and complete account errors share one subtitle. Any event not matched here gets the
     * generic something-went-wrong text.
     */
    fun getSignUpErrorSubtitle(signUpEvent: TextHolder): String {
        if (signUpEvent == AnalyticsTracker) {
            return context.getString(R.string.sign_up_error_referral_code_subtitle)
        }
        if (signUpEvent == CreateAccountError) {
            return context.getString(R.string.sign_up_error_invalid_account_details)
        }
        if (signUpEvent == CompleteAccountError) {
            return context.getString(R.string.sign_up_error_invalid_account_details)
        }
        return context.getString(R.string.widget_something_went_wrong)
    }

    /**
     * Each known event has its own message. Unrecognised events fall back to the generic text.
     */
    fun getSignUpErrorMessage(signUpEvent: TextHolder): String {
        if (signUpEvent == AnalyticsTracker) {
            return context.getString(R.string.sign_up_error_incorrect_referral_code)
        }
        if (signUpEvent == CreateAccountError) {
            return context.getString(R.string.sign_up_unable_to_create_account)
        }
        if (signUpEvent == CompleteAccountError) {
            return context.getString(R.string.sign_up_unable_to_complete_account)
        }
        return context.getString(R.string.widget_something_went_wrong)
    }
}
