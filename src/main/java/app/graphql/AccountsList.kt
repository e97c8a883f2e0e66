package app.graphql

/** GetBillingAccounts' customer: the saved billing accounts (each with __typename and the fragment). */
data class AccountsList(
    val billingAccounts: List<BillingAccount2?>?,
) {
    /** The billing accounts under the name the repositories read. */
    val accountsList: List<BillingAccount2?>? get() = billingAccounts
}
