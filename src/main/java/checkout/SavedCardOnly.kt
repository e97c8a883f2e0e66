package checkout

import com.selnonex.dairyqueen.common.domain.checkout.BillingAccount

/**
 * This category holds a saved billing account and, unlike new cards, no token.
 */
public data class SavedCardOnly(
    val billingAccount: BillingAccount
) : ErrorCategory()
