package app.graphql

/**
 * Both ids are nullable, so either may be absent.
 */
data class AppliedRedeemable(
    val id: String?,
    val cartRedeemableId: String?,
)
