package com.selnonex.dairyqueen.common.network.responses.user

import xj.u_2

/**
 * user is non-null, so the adapter rejects a missing or null key.
 */
@u_2(generateAdapter = true)
class UpdateUserResponse(
    val user: UserResponse // Read from the 'updateCustomerProfile' key
)
