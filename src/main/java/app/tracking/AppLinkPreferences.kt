/*
 * Each invocation opens the app-link SharedPreferences file from the SDK application context in
 * private mode (0).
 */
package app.tracking

import android.content.SharedPreferences
import lorrirex.SdkEnvironment

object AppLinkPreferences : () -> SharedPreferences {
    override fun invoke(): SharedPreferences =
        SdkEnvironment.getApplicationContext().getSharedPreferences("com.facebook.sdk.APPLINK_INFO", 0)
}
