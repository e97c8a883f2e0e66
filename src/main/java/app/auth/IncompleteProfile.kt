/*
 * An AuthResult variant holding a user with the sign-up method, Facebook and Google sign-up flags
 * and two nullable tokens.
 */
package app.auth

import com.selnonex.dairyqueen.common.analytics.models.SignUpMethod
import com.selnonex.dairyqueen.common.domain.user.User

data class IncompleteProfile(
    val user: User,
    val signUpMethod: SignUpMethod,
    val isFacebookSignUp: Boolean,
    val isGoogleSignUp: Boolean,
    val bffToken: String?,
    val refreshToken: String?
) : AuthResult()
