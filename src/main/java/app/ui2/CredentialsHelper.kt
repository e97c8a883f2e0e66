/*
 * Turns a credential response Bundle into a typed credential object, and builds an app-indexing
 * request with device and app details attached. createCredentialResponse routes every branch
 * failure through l7.a_2 so one outer catch handles them, and buildAppIndexingRequest fills the
 * request's parameter bundle and stores it back.
 */
package app.ui2

import android.content.pm.PackageManager
import android.os.Bundle

import com.facebook.AccessToken

import java.util.Locale

// Unknown types and data that fails to parse fall back to a credential of the given type.
fun createCredentialResponse(data: Bundle, type: String): g7.c_2 = try {
    when (type) {
        "android.credentials.TYPE_PASSWORD_CREDENTIAL" -> {
            g7.d_2(data)
        }
        "androidx.credentials.TYPE_PUBLIC_KEY_CREDENTIAL" -> {
            // A missing registration JSON makes !! throw, which is converted to l7.a_2 and ends in
            // the fallback.
            try {
                val registrationJson = data.getString("androidx.credentials.BUNDLE_KEY_REGISTRATION_RESPONSE_JSON")!!

                g7.h_2(data, registrationJson)
            } catch (e: Exception) {
                throw l7.a_2()
            }
        }
        "androidx.credentials.TYPE_DIGITAL_CREDENTIAL" -> {
            try {
                val responseJson = data.getString("androidx.credentials.BUNDLE_KEY_RESPONSE_JSON")!!

                // The new bundle holds only the response JSON, so other entries in data are not
                // passed to this credential.
                val responseData = Bundle().apply {
                    putString("androidx.credentials.BUNDLE_KEY_RESPONSE_JSON", responseJson)
                }

                val digitalCredential = g7.d_2(responseData, "androidx.credentials.TYPE_DIGITAL_CREDENTIAL")

                // Fail loading the credential if responseJson is either empty or not valid JSON.
                var isInvalidJson = false
                try {
                    if (responseJson.isEmpty())
                        isInvalidJson = true
                    else
                        h50.c_2(responseJson)

                } catch (e: Exception) {
                    isInvalidJson = true
                }

                // This exception is caught below and turned into l7.a_2, so invalid JSON also
                // yields the fallback credential built from the full data.
                if (isInvalidJson)
                    throw IllegalArgumentException("responseJson must not be empty, and must be a " +
                            "valid JSON")
                digitalCredential
            } catch (e: Exception) {
                throw l7.a_2()
            }
        }
        else -> {
            throw l7.a_2()
        }
    }
} catch (e: l7.a_2) {
    val customCredential = g7.d_2(data, type)
    // An empty type reaches this point through the else branch, and require then throws
    // IllegalArgumentException, which nothing here catches.
    require(type.isNotEmpty()) { "type should not be empty" }
    customCredential
}

fun buildAppIndexingRequest(tree: String?, accessToken: AccessToken?, appId: String?): qi.y_2 {
    val appIndexingRouteFormat = "%s/app_indexing"
    val request = m6.d1_2.o(
        accessToken,
        String.format(Locale.US, appIndexingRouteFormat, appId),
        null,
        null
    )

    // When request.d is null a new bundle is used, which is why it is assigned back to request.d
    // below.
    val parameters = request.d ?: Bundle()
    parameters.putString("tree", tree)

    val context = qi.p_2.a()
    var appVersion = ""

    try {
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)

        appVersion = packageInfo.versionName
    } catch (e: PackageManager.NameNotFoundException) {
    }

    parameters.putString("app_version", appVersion)
    parameters.putString("platform", "android")
    parameters.putString("request_type", "app_indexing")
    parameters.putString("device_session_id", ui.d_2.a())

    request.d = parameters
    request.j(qi.u_2(2))

    return request
}
