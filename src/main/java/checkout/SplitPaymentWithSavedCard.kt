/*
 * A split payment that combines a new gift card with a saved billing account, as an ErrorCategory
 * subtype.
 */
package checkout

import com.selnonex.dairyqueen.common.domain.checkout.BillingAccount
import com.selnonex.dairyqueen.common.domain.checkout.NewGiftCard

public data class SplitPaymentWithSavedCard(
    val giftCard: NewGiftCard,
    val savedCard: BillingAccount
) : ErrorCategory()
