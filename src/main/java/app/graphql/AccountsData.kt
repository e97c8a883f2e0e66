package app.graphql

/** The data of the operation that CustomerAdapter reads. */
data class AccountsData(
    val customer: AccountsList?,
)
