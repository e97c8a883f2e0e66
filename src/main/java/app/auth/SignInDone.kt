/*
 * An AuthResult variant carrying the user after a completed sign-in.
 */
package app.auth

import com.selnonex.dairyqueen.common.domain.user.User

data class SignInDone(val user: User) : AuthResult()
