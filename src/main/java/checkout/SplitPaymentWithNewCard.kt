/*
 * A split payment that combines a new gift card with a new billing account and its token.
 */
package checkout

import com.selnonex.dairyqueen.common.domain.checkout.NewBillingAccount
import com.selnonex.dairyqueen.common.domain.checkout.NewGiftCard

public data class SplitPaymentWithNewCard(
    val giftCard: NewGiftCard,
    val newCard: NewBillingAccount,
    val token: String
) : ErrorCategory()
