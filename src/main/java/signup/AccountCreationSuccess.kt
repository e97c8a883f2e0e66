/*
 * Sign-up result carrying the authentication information of a newly created account.
 */
package signup

import com.selnonex.dairyqueen.common.domain.auth.AuthenticationInformation

data class AccountCreationSuccess(
    val authInfo: AuthenticationInformation,
) : SignUpMarker()
