package app.graphql

/** The data of the operation that CustomerAdapter reads. */
data class AccountsData(
    val customer: AccountsList?,
) {
    /** The customer's billing accounts. */
    val accountsData: AccountsList? get() = customer
}
