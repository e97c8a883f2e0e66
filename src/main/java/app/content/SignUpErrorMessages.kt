package app.content

import android.content.Context
import com.selnonex.dairyqueen.production.R
import signup.NoErrorText as AnalyticsTracker
import signup.PasswordErrorText as CompleteAccountError
import signup.EmailErrorText as CreateAccountError
import signup.TextHolder

/**
 * Maps sign-up error events to the texts shown to the user.
 */

class SignUpErrorMessages(val context: Context) {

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

    /** The error sheet's title for a sign-up event: the subtitle text above, under the sign-up form's name. */
    fun getUserErrorTitle(signUpEvent: TextHolder): String = getSignUpErrorSubtitle(signUpEvent)

    /** The message for a sign-up event, under the name the sign-up form uses. */
    fun getUserErrorMessage(signUpEvent: TextHolder): String = getSignUpErrorMessage(signUpEvent)

    /** The context the checkout error events resolve their user-facing messages with. */
    val messageSource: Context get() = context
}
