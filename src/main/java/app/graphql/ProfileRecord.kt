package app.graphql

import app.graphql.CartRedeemableInput

/** As AppliedRedeemablesAdapter2 reads it. */
data class ProfileRecord(
    val appliedRedeemables: List<CartRedeemableInput?>?,
)
