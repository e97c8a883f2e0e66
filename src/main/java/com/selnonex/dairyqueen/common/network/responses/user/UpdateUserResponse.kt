package com.selnonex.dairyqueen.common.network.responses.user

import com.squareup.moshi.JsonClass

/**
 * user is non-null, so the adapter rejects a missing or null key.
 */
@JsonClass(generateAdapter = true)
class UpdateUserResponse(
    val user: UserResponse // Read from the 'updateCustomerProfile' key
)
