package app.checkout3

import androidx.compose.ui.text.input.TextFieldValue
import com.selnonex.dairyqueen.common.domain.checkout.NewGiftCard
import com.selnonex.dairyqueen.common.domain.locale.CurrencyAmount
import com.selnonex.dairyqueen.common.domain.locale.DqAppCountry
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * A gift card applied at checkout (CheckoutViewModel.applyPaymentMethod, what CheckoutFragment's gift
 * card listener runs) covers what its balance covers: the rest of the total is left for a card. The
 * balance is the one the gift card sheet read from the balance check, not the card's number.
 */
class GiftCardPaymentSplitTest {

    private fun state(total: Float) = PaymentState(
        false, emptyList(), emptyList(), null, null, null, TextFieldValue(""), null,
        CheckoutWarningType.NONE, CurrencyAmount(total, DqAppCountry.US), CheckoutFailureType.NONE
    )

    @Test
    fun aGiftCardWithLessThanTheTotalLeavesTheRestForACard() {
        val card = NewGiftCard("6000000000005678", "5678", "7.50", "scheme", DqAppCountry.US)

        val applied = CheckoutViewModel.applyPaymentMethod(state(10f), card)

        assertEquals(0, BigDecimal("7.50").compareTo(card.balanceAmount.amount))
        assertEquals(0, BigDecimal("2.50").compareTo(card.redeemAmount.amount))
        assertEquals(2.5f, applied.remainingBalance!!.amount, 0.001f)
    }

    @Test
    fun aGiftCardWithMoreThanTheTotalCoversItAll() {
        val card = NewGiftCard("6000000000001234", "1234", "25.00", "scheme", DqAppCountry.US)

        val applied = CheckoutViewModel.applyPaymentMethod(state(10f), card)

        assertEquals(0, BigDecimal("10.0").compareTo(card.balanceAmount.amount))
        assertEquals(0, BigDecimal.ZERO.compareTo(card.redeemAmount.amount))
        assertNull(applied.remainingBalance)
    }
}
