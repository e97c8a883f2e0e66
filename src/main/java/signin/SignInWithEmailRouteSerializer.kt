package signin

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * App route for email sign in.
 *
 * @param existingEmail email used to prefill the sign in form
 * @param showSignUpSuccess whether to show sign up success
 */
@Serializable
@SerialName("com.selnonex.dairyqueen.features.signin.SignInWithEmailRoute")
data class SignInWithEmailRoute(
    val existingEmail: String? = null,
    val showSignUpSuccess: Boolean = false,
)
