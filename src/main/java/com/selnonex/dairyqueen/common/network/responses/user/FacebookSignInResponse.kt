/*
 * Holds the Facebook sign-in result; being a data class, instances compare equal by that value.
 */
package com.selnonex.dairyqueen.common.network.responses.user

import com.selnonex.dairyqueen.common.network.responses.auth.SignInResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FacebookSignInResponse(val signInWithFacebook: SignInResponse)
