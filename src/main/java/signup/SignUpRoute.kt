package signup

import com.selnonex.dairyqueen.features.signupv2.SignUpUser
import kotlinx.serialization.Serializable
import app.navigation.SerializableNavType
import kotlin.reflect.typeOf

/**
 * Navigation route that carries the user entered during sign-up.
 */
@Serializable
public data class SignUpRoute(
    val signUpUser: SignUpUser
) {
    /**
     * Maps each custom route argument type to its nav type; every non-primitive field needs an
     * entry here.
     */
    companion object {
        /** The nav types toRoute needs to read this route back. */
        val typeMap get() = serializersByType

        @JvmField
        val serializersByType = mapOf(
            typeOf<SignUpUser>() to SerializableNavType(false, 14),
            // add more types here
        )
    }
}
