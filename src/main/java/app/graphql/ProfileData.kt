package app.graphql

/** The data of the operation that RemoveRedeemableFromCartAdapter reads. */
data class ProfileData(
    val removeRedeemableFromCart: ProfileRecord?,
)
