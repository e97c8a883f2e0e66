package app.graphql

import xc.r_2

/** The data of UpdateUserMutation: the updated profile, or null. */
data class UpdateUserData(
    val updateCustomerProfile: UpdateCustomerProfile?,
) : r_2
