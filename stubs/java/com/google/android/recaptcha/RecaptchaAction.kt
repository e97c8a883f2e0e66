// Stand-in for the unserved reCAPTCHA Enterprise RecaptchaAction: only what this app calls.
package com.google.android.recaptcha

/** The name of the user action a token is requested for. */
class RecaptchaAction private constructor(val action: String) {
    companion object {
        @JvmField
        val LOGIN = RecaptchaAction("login")

        @JvmStatic
        fun custom(customAction: String): RecaptchaAction = RecaptchaAction(customAction)
    }
}
