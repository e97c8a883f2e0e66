// Stand-in for the unserved reCAPTCHA Enterprise RecaptchaClient: only what this app calls.
package com.google.android.recaptcha

/** Issues a token for a user action. */
interface RecaptchaClient {
    suspend fun execute(action: RecaptchaAction, timeout: Long = 10_000L): Result<String>
}
