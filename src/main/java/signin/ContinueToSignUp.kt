/*
 * Auth error carrying the sign-up user for continuing into sign-up.
 */
package signin

import com.selnonex.dairyqueen.features.signupv2.SignUpUser

data class ContinueToSignUp(
    val signUpUser: SignUpUser,
) : AuthErrorBase()
