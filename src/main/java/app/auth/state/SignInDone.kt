/*
 * Auth result that carries the SignInResponse returned by sign-in.
 */
package app.auth.state

import com.selnonex.dairyqueen.common.network.responses.auth.SignInResponse

data class SignInDone(val signInResponse: SignInResponse) : AuthResult()
