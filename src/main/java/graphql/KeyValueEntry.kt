package graphql

import xc.r_2

/** The data of ValidateCartMutation: the validated cart, or null. */
data class KeyValueEntry(
    val input: CartIdInput?,
) : r_2
