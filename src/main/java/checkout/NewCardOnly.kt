/*
 * A payment made with only a new billing account and its token string.
 */
package checkout

import com.selnonex.dairyqueen.common.domain.checkout.NewBillingAccount

public data class NewCardOnlyPayment(
    val newBillingAccount: NewBillingAccount,
    val token: String
) : ErrorCategory()
