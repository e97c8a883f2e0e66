package signin

import android.content.Context
import android.os.Bundle
import app.credential.compat.PlatformCompat
import app.config.ConfigFlagSource
import credentialexceptions.CredentialsException
import credentials.CredentialRequest
import app.auth2.GoogleAuthRequest
import app.auth2.GoogleIdException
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

            val googleIdOption: GoogleAuthRequest = GoogleAuthRequest(hashedNonce)
            val request: CredentialRequest = CredentialRequest(arrayListOf(googleIdOption).toList())

            val response = ConfigFlagSource(25).getCredential(context, request)
            val googleIdTokenCredentials = PlatformCompat.credentialFromBundle((response.service.data as Bundle))
            onTokenReceived(googleIdTokenCredentials.token)
        } catch (e: CredentialsException) {
            // The error is reported before onError runs, so the report is kept even if the
            // callback throws.
            Insights.reportThrowable(e, GetCredentialExceptionError.getCredentialException)
            onError(e)
        } catch (e: GoogleIdException) {
            Insights.reportThrowable(e, GoogleIdTokenParsingExceptionError.googleIdTokenParsingException)
            onError(e)
        }
    }
}
