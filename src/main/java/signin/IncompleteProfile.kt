/*
 * Auth error that carries both a domain user and a sign-up user.
 */
package signin

import com.selnonex.dairyqueen.common.domain.user.User
import com.selnonex.dairyqueen.features.signupv2.SignUpUser

data class IncompleteProfile(
    val user: User,
    val signUpUser: SignUpUser,
) : AuthErrorBase()
