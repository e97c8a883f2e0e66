/*
 * Sign-in event carrying the sign-up user for an incomplete profile.
 */
package signin

import com.selnonex.dairyqueen.features.signupv2.SignUpUser

data class SignInIncompleteProfile(
    val user: SignUpUser,
) : SignInError()
