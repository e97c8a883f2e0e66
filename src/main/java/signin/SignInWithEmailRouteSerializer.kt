package signin

import kotlinx.serialization.KSerializer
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
// The route's fields under its serial name; the route class itself is SignInWithEmailRoute.
private data class SignInWithEmailRouteFields(
    val existingEmail: String? = null,
    val showSignUpSuccess: Boolean = false,
)

/** The route's serializer, handed out by SignInWithEmailRouteSerializerProvider. */
object SignInWithEmailRouteSerializer : KSerializer<SignInWithEmailRoute> by SignInWithEmailRoute.serializer()
