package signin

import kotlinx.serialization.Serializable

/**
 * The sign-in screen's route, the compose shell's sign-in graph start. [email] fills the email
 * field when given (null: empty).
 */
@Serializable
data class SignInRoute(val email: String? = null)
