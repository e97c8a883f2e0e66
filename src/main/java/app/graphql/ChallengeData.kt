package app.graphql

/** The data of the operation that SubmitManualFireOrderAdapter reads. */
data class ChallengeData(
    val submitManualFireOrder: SubmitManualFireOrderData?,
)
