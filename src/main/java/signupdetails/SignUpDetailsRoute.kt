package signupdetails

import app.navigation.SerializableNavType
import com.selnonex.dairyqueen.features.signupv2.SignUpUser
import kotlinx.serialization.Serializable
import kotlin.reflect.typeOf

/** The sign-up details step: the user entered on the first sign-up step travels on. */
@Serializable
data class SignUpDetailsRoute(val signUpUser: SignUpUser) {
    companion object {
        /** The nav types toRoute needs to read this route back (the user as JSON, kind 14). */
        val typeMap = mapOf(typeOf<SignUpUser>() to SerializableNavType(false, 14))
    }
}
