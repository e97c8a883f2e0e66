package app.deal.state

import com.selnonex.dairyqueen.common.domain.user.User
import com.selnonex.dairyqueen.features.signupv2.SignUpUser

/**
 * Holds both the SignUpUser and the User so handlers receive them together.
 */
data class SignUpSuccessEvent(
    val signUpUser: SignUpUser,
    val user: User,
) {
    /** The order the sign-up form gives them in: the account first, then the form. */
    constructor(user: User, signUpUser: SignUpUser) : this(signUpUser, user)
}
