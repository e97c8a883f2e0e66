package signin

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.viewModelScope
import com.selnonex.dairyqueen.common.analytics.models.SignUpMethod
import com.selnonex.dairyqueen.common.domain.user.User
import kotlinx.coroutines.launch

/**
 * Given a bundle with an incomplete user and its associated tokens, restore the user to
 * [SignInViewModel2] and trigger the sign-up flow from the incomplete user state.
 *
 * @param bundle The bundle to restore from
 */
fun SignInViewModel2.restoreIncompleteUser(bundle: Bundle) {
    // These keys must match the ones used when the bundle was written.
    val incompleteUser = bundle.getParcelableCompat<User>("IncompleteUser")
    val signUpMethod = bundle.getParcelableCompat<SignUpMethod>("SignUpMethod")

    // Either token may be absent; null is passed on unchanged.
    val bffToken = bundle.getString("BffToken")
    val refreshToken = bundle.getString("RefreshToken")

    // Without an incomplete user the bundle is ignored and no sign-up starts.
    if (incompleteUser != null) {
        // A missing sign-up method falls back to Email.
        val method = signUpMethod ?: SignUpMethod.Email
        viewModelScope.launch {
            signUpFromIncompleteUser(
                incompleteUser = incompleteUser,
                signUpMethod = method,
                bffToken = bffToken,
                refreshToken = refreshToken
            )
        }
    }
}

/**
 * Helper method for parcelables to support backwards compatibility.
 */
private inline fun <reified T : Parcelable> Bundle.getParcelableCompat(key: String): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // API 33 and above use the type-checked overload; older versions fall back to the untyped
        // call.
        getParcelable(key, T::class.java)
    } else {
        getParcelable(key)
    }
