/*
 * Models the response listing a customer's saved billing accounts: a customer wrapper holding an
 * optional list of account entries. Each nested type is read by its own adapter, working from
 * outer to inner.
 */
package com.selnonex.dairyqueen.common.network.responses.user

import com.selnonex.dairyqueen.common.network.responses.user.GetBillingAccountsResponse.BillingAccountsResponse
import com.squareup.moshi.JsonClass
import of.CardType
import java.time.format.DateTimeFormatter

@JsonClass(generateAdapter = true)
class GetBillingAccountsResponse(val customer: BillingAccountsResponse) {
    @JsonClass(generateAdapter = true)
    class BillingAccountsResponse(val billingAccounts: List<UserBillingAccountResponse>?) {
        @JsonClass(generateAdapter = true)
        class UserBillingAccountResponse(
                val accountId: String,
                val accountType: String,
                val cardType: CardType,
                val cardSuffix: String,
                val description: String,
                val expiration: String,
                val balance: String?,
                val isDefault: Boolean
        ) {
            /**
             * Lives in the class body rather than the constructor, so no adapter reads or writes
             * it; the pattern is a four-digit year, a hyphen and a two-digit month.
             */
            val expirationFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM")
        }
    }
}
