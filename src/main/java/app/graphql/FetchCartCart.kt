package app.graphql

import app.graphql.AppliedRedeemable3

/** As AppliedRedeemablesAdapter3 reads it. */
data class FetchCartCart(
    val appliedRedeemables: List<AppliedRedeemable3?>?,
)
