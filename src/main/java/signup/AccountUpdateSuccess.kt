/*
 * Sign-up result for an updated account, carrying the resulting user.
 */
package signup

import com.selnonex.dairyqueen.common.domain.user.User

data class AccountUpdateSuccess(
    val user: User,
) : SignUpMarker()
