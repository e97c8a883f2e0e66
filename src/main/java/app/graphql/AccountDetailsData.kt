package app.graphql

/** The data of the operation that UpdateDefaultCreditCardAdapter reads. */
data class AccountDetailsData(
    val updateDefaultCreditCard: Boolean?,
) {
    /** Whether the default card was changed. */
    val accountDetails: Boolean? get() = updateDefaultCreditCard
}
