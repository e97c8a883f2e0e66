/*
 * Turns the billing methods returned for a user into the checkout domain's BillingAccount list. It
 * maps card type names to UserBillingCardType and rewrites the expiration into a short month/year
 * form. A null method, a null accounts list or null entries give fewer or no accounts rather than
 * an error.
 */
package app.loyalty.model

import app.menu4.AvailableBillingMethod
import com.selnonex.dairyqueen.common.domain.checkout.BillingAccount
import com.selnonex.dairyqueen.common.domain.user.UserBillingCardType
import java.time.format.DateTimeFormatter

object BillingAccountMapper {

    fun toBillingAccounts(availableBillingMethod: AvailableBillingMethod?): List<BillingAccount> {
        return availableBillingMethod?.accounts?.mapNotNull { account ->
            account?.run {
                // Card type matching is exact and case-sensitive, so any other text, such as
                // lowercase visa, maps to OTHER.
                BillingAccount(
                    accountId = accountId,
                    accountType = accountType,
                    cardCardType = when (cardType) {
                        "MASTERCARD" -> UserBillingCardType.MASTERCARD
                        "AMEX" -> UserBillingCardType.AMEX
                        "VISA" -> UserBillingCardType.VISA
                        "DISCOVER" -> UserBillingCardType.DISCOVER
                        else -> UserBillingCardType.OTHER
                    },
                    cardSuffix = cardSuffix,
                    description = description,
                    cardExpiration = DateTimeFormatter
                        .ofPattern("yyyy-MM")
                        .parse(expiration)
                        .let {
                            // The expiration must read as a four-digit year, a dash and a
                            // two-digit month; it is rewritten as a two-digit month, a slash and a
                            // two-digit year. Text in any other form makes parse throw, which ends
                            // the whole mapping.
                            DateTimeFormatter
                                .ofPattern("MM/uu")
                                .format(it)
                        },
                    balance = balance?.toString(),
                    isDefault = isDefault,
                    requiresRevalidation = requiresRevalidation,
                )
            }
        }.orEmpty()
    }
}
