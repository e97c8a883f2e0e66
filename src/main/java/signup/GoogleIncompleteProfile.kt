/*
 * Pairs a domain User with the in-progress SignUpUser for an incomplete Google profile.
 */
package signup

import com.selnonex.dairyqueen.common.domain.user.User
import com.selnonex.dairyqueen.features.signupv2.SignUpUser

internal data class GoogleIncompleteProfile(
    val user: User,
    val signUpUser: SignUpUser,
) : TextHolder()
