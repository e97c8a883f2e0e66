package app.graphql

/** The data of the operation that DeleteBillingAccountAdapter reads. */
data class DeleteBillingAccountData(
    val deleteBillingAccount: Boolean?,
) {
    /** Whether the account was deleted. */
    val success: Boolean? get() = deleteBillingAccount
}
