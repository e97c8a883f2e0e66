/*
 * Holds one payment account: its identity, card details, an optional balance and two flags.
 * toString is overridden so the printed label reads Account rather than Account2, with every field
 * listed.
 */
package app.menu4

data class Account2(
    val accountId: String,
    val accountType: String,
    val cardType: String,
    val cardSuffix: String,
    val description: String,
    val expiration: String,
    val balance: Double?,
    val isDefault: Boolean,
    val requiresRevalidation: Boolean
) {
    override fun toString(): String =
        "Account(accountId=$accountId, accountType=$accountType, cardType=$cardType, " +
            "cardSuffix=$cardSuffix, description=$description, expiration=$expiration, " +
            "balance=$balance, isDefault=$isDefault, requiresRevalidation=$requiresRevalidation)"
}
