package signin

import android.content.Context
import android.os.Bundle
import app.config.ConfigFlagSource
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest as CredentialRequest
import androidx.credentials.exceptions.GetCredentialException as CredentialsException
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException as GoogleIdException
import app.netstate.Insights
import java.security.MessageDigest
import java.util.UUID

/**
 * A class responsible for fetching the session token.
 */
class SessionTokenFetcher {

    /**
     * Fetches the session token through a credential request.
     *
     * @param context The context to be used for fetching credentials.
     * @param onTokenReceived A callback invoked when the token is successfully fetched, providing the token as an argument.
     * @param onError A callback invoked when an error occurs during the token fetching process, providing the throwable as an argument.
     */
    suspend fun fetchSessionToken(context: Context, onTokenReceived: (Any) -> Unit, onError: (Throwable) -> Unit) {
        // Only CredentialsException and GoogleIdException are reported and passed to onError; any
        // other throwable propagates to the caller.
        try {
            // The raw nonce stays local; only its SHA-256 hash goes into the request.
            val rawNonce = UUID.randomUUID().toString()
            val bytes = rawNonce.toByteArray()
            val md = MessageDigest.getInstance("SHA-256")
            val digest = md.digest(bytes)
            // Each digest byte becomes two lowercase hex digits, so the 32-byte SHA-256 digest
            // yields a 64-character string.
            val hashedNonce = digest.fold("") { str, it -> str + "%02x".format(it) }

            val googleIdOption = GetGoogleIdOption.Builder().setServerClientId("YOUR_GOOGLE_WEB_CLIENT_ID.apps.googleusercontent.com").setNonce(hashedNonce).build()
            val request: CredentialRequest = CredentialRequest(arrayListOf(googleIdOption).toList())

            val response = CredentialManager.create(context).getCredential(context, request)
            val googleIdTokenCredentials = GoogleIdTokenCredential.createFrom(response.credential.data)
            onTokenReceived(googleIdTokenCredentials.idToken)
        } catch (e: CredentialsException) {
            // The error is reported before onError runs, so the report is kept even if the
            // callback throws.
            Insights.reportThrowable(e, GetCredentialExceptionError.INSTANCE)
            onError(e)
        } catch (e: GoogleIdException) {
            Insights.reportThrowable(e, GoogleIdTokenParsingExceptionError.INSTANCE)
            onError(e)
        }
    }
}
