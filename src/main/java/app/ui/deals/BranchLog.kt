/*
 * Gates Android logging behind two mutable switches and maps credential error type strings to
 * exception objects. BranchLog writes to Logcat only while loggingEnabled is true and the level
 * check against logLevel passes, and it drops empty messages. The two top-level functions first
 * match exact type strings, then try a DOM-exception path, and otherwise fall back to a generic
 * exception built from the raw type string.
 */
package app.ui.deals

import android.util.Log
import java.io.PrintWriter
import java.io.StringWriter
import app.perf.network.LogLevels

object BranchLog {
    /**
     * The constant TAG that is used for Branch.
     * This is used to differentiate logs coming from the Branch SDK
     */
    private const val Tag: String = "BranchSDK"

    @JvmField
    var loggingEnabled = false

    @JvmField
    var logLevel: Int = 4

    fun logLevelStatus() {
        if (loggingEnabled) {
            LogLevels.priority(4)
            LogLevels.priority(logLevel)
        }
    }

    fun logError(message: String) {
        // The message's fixed level 1 is passed through LogLevels.priority and compared with the
        // converted logLevel, so both sides of the check use the same scale whatever the raw
        // numbers are.
        if (loggingEnabled && LogLevels.priority(1) <= LogLevels.priority(
                logLevel,
            )
        ) {
            // Empty strings are skipped even when logging is on, so no blank entry reaches Logcat.
            if (message.isNotEmpty()) {
                Log.e(Tag, message)
            }
        }
    }

    @Suppress("unused")
    fun logVerbose(message: String) {
        if (loggingEnabled && LogLevels.priority(5) <= LogLevels.priority(
                logLevel,
            )
        ) {
            if (message.isNotEmpty()) {
                Log.v(Tag, message)
            }
        }
    }

    @Suppress("unused")
    fun logWarning(message: String) {
        if (loggingEnabled && LogLevels.priority(2) <= LogLevels.priority(
                logLevel,
            )
        ) {
            if (message.isNotEmpty()) {
                Log.w(Tag, message)
            }
        }
    }

    /**
     * Convert the stack trace to a string
     * @param e [Exception] object for holding the exception what was thrown
     * @return A [String] variable containing the converted stack trace.
     */
    fun stackTraceToString(e: Exception): String {
        // PrintWriter wraps the in-memory StringWriter directly, so printStackTrace output,
        // including any cause chain, is already in sw when toString reads it.
        val sw = StringWriter()
        val pw = PrintWriter(sw)
        e.printStackTrace(pw)
        return sw.toString()
    }
}

fun createCredentialException(message: CharSequence?, type: String): h7.c_2 {
    // Each exact type string maps to a fixed integer code passed along with the message; any other
    // string falls through to the checks below.
    when (type) {
        "android.credentials.CreateCredentialException.TYPE_USER_CANCELED" -> return h7.b_2(message, 0)
        "androidx.credentials.TYPE_CREATE_CREDENTIAL_UNSUPPORTED_EXCEPTION" -> return h7.b_2(message, 6)
        "androidx.credentials.TYPE_CREATE_CREDENTIAL_PROVIDER_CONFIGURATION_EXCEPTION" -> return h7.b_2(message, 4)
        "android.credentials.CreateCredentialException.TYPE_UNKNOWN" -> return h7.b_2(message, 5)
        "android.credentials.CreateCredentialException.TYPE_INTERRUPTED" -> return h7.b_2(message, 2)
        "android.credentials.CreateCredentialException.TYPE_NO_CREATE_OPTIONS" -> return h7.b_2(message, 3)
    }
    if (u30.i_2.t(type, "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION", false)) {
        j7.a_2.c
        val messageText = message?.toString()
        // Any l7.a_2, whether thrown by the guard below or by createPublicKeyDomException, is
        // caught and turned into a generic exception keyed by the raw type string.
        return try {
            if (!u30.k_2.u(type, "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION", false)) {
                throw l7.a_2()
            }
            j7.a_2.c
            createPublicKeyDomException(type, messageText)
        } catch (e: l7.a_2) {
            h7.b_2(messageText, type)
        }
    }
    // Unrecognized types keep the original CharSequence message rather than its String copy.
    return h7.b_2(message, type)
}

fun getCredentialException(message: CharSequence?, type: String): h7.e_2 {
    when (type) {
        "android.credentials.GetCredentialException.TYPE_UNKNOWN" -> return h7.f_2(message)
        "androidx.credentials.TYPE_GET_CREDENTIAL_UNSUPPORTED_EXCEPTION" -> return h7.g_2(message)
        "android.credentials.GetCredentialException.TYPE_INTERRUPTED" -> return h7.d_2(message, 2)
        "android.credentials.GetCredentialException.TYPE_USER_CANCELED" -> return h7.d_2(message, 0)
        "android.credentials.GetCredentialException.TYPE_NO_CREDENTIAL" -> return h7.h_2(message)
        "androidx.credentials.TYPE_GET_CREDENTIAL_PROVIDER_CONFIGURATION_EXCEPTION" -> return h7.d_2(message, 3)
    }
    if (u30.i_2.t(type, "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION", false)) {
        j7.b_2.b
        val messageText = message?.toString()
        return try {
            if (!u30.i_2.t(type, "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION", false)) {
                throw l7.a_2()
            }
            j7.b_2.b
            getPublicKeyDomException(type, messageText)
        } catch (e: l7.a_2) {
            h7.d_2(messageText, type)
        }
    }
    return h7.d_2(message, type)
}
