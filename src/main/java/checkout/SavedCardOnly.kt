/*
 * A payment charged only to a saved billing account, as an ErrorCategory subtype.
 */
package checkout

import com.selnonex.dairyqueen.common.domain.checkout.BillingAccount

public data class SavedCardOnlyPayment(
    val billingAccount: BillingAccount
) : ErrorCategory()
