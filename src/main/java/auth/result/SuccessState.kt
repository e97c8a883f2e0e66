package auth.result

import com.selnonex.dairyqueen.common.domain.auth.AuthenticationInformation

/** A new account: its tokens and profile as the server answered them. */
class SuccessState(val authInfo: AuthenticationInformation) : AccountCreationResult()
