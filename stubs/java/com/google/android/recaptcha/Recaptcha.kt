// Stand-in for the unserved reCAPTCHA Enterprise client factory: a client that makes its tokens locally.
package com.google.android.recaptcha

import android.app.Application
import java.util.UUID

/**
 * Makes a client whose tokens are produced in this process: the action name and a random id,
 * e.g. "login.3f1c…". No key is sent anywhere and no outside service is asked.
 */
object Recaptcha {
    @JvmStatic
    suspend fun getClient(
        application: Application,
        siteKey: String,
        timeout: Long = 10_000L,
    ): Result<RecaptchaClient> = Result.success(LocalRecaptchaClient())

    private class LocalRecaptchaClient : RecaptchaClient {
        override suspend fun execute(action: RecaptchaAction, timeout: Long): Result<String> =
            Result.success(action.action + "." + UUID.randomUUID())
    }
}
