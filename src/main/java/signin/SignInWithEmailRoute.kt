package signin

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents the navigation route for the sign-in with email screen.
 *
 * @property existingEmail An already known email, if any.
 * @property showSignUpSuccess A flag indicating whether to show the sign-up success message.
 */
@Serializable
@SerialName("com.selnonex.dairyqueen.features.signin.SignInWithEmailRoute")
data class SignInWithEmailRoute(
    val existingEmail: String? = null,
    val showSignUpSuccess: Boolean = false,
)
