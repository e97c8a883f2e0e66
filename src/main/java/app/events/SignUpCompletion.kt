package app.events

import com.selnonex.dairyqueen.common.domain.user.User
import com.selnonex.dairyqueen.features.signupv2.SignUpUser

/** A finished sign-up: the account the server returned and the form the user filled in. */
data class SignUpCompletion(
    val user: User,
    val signUpUser: SignUpUser,
)
