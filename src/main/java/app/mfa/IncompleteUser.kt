/*
 * Pairs a not-yet-finished user with its sign-up method and optional tokens.
 */
package app.mfa

import com.selnonex.dairyqueen.common.analytics.models.SignUpMethod
import com.selnonex.dairyqueen.common.domain.user.User

data class IncompleteUser(val user: User, val signUpMethod: SignUpMethod, val bffToken: String?, val refreshToken: String?) : CheckoutLogTag()
