package app.graphql

import app.graphql.RedeemableInput

/** As AppliedRedeemablesAdapter reads it. */
data class CardBalanceRecord(
    val appliedRedeemables: List<RedeemableInput?>?,
)
