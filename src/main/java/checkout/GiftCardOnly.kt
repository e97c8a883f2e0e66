/*
 * A payment made with a new gift card only, as one ErrorCategory subtype.
 */
package checkout

import com.selnonex.dairyqueen.common.domain.checkout.NewGiftCard

public data class GiftCardOnlyPayment(
    val giftCard: NewGiftCard
) : ErrorCategory()
