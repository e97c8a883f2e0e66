/*
 * Submits a gift card order through the repository and turns the outcome into an AuthResult. On
 * success the returned Order is wrapped in OrderWithGiftCardComplete. That result is tagged with a
 * payment method chosen from the card's redeem amount. Any thrown error is logged and mapped by
 * mapError instead.
 */
package app.auth

import app.account.GiftCardSubmitRepository
import app.analytics3.GiftCardPayment
import app.analytics3.SplitPayment
import app.auth.state.AuthResult
import app.auth.state.HandshakeErrorState
import app.auth.state.OrderWithGiftCardComplete
import app.auth.state.UnknownFailure
import app.checkout.CheckoutContext
import app.dispatch4.TaskDispatcher
import app.http.HttpException
import app.netstate.Insights
import com.selnonex.dairyqueen.common.domain.checkout.ContactInfo
import com.selnonex.dairyqueen.common.domain.checkout.NewGiftCard
import com.selnonex.dairyqueen.common.domain.order.Order
import java.math.BigDecimal

class GiftCardCheckout(
    private val giftCardRepository: GiftCardSubmitRepository,
    private val dispatcher: TaskDispatcher,
) {
    suspend fun submitGiftCard(
        giftCard: NewGiftCard,
        checkoutContext: CheckoutContext,
        storeId: String,
        contactInfo: ContactInfo,
        deliveryToken: String,
    ): AuthResult = try {
        // Any exception from this call skips the payment-method step and goes straight to
        // mapError.
        val order: Order = giftCardRepository.submitOrderWithGiftCard(
            giftCard = giftCard,
            checkoutContext = checkoutContext,
            contactInfo = contactInfo,
            storeId = storeId,
            deliveryToken = deliveryToken,
        )
        // A positive redeem amount marks the order as a split payment, e.g. 5.00 gives SPLIT,
        // while zero or a negative amount gives GIFT_CARD.
        val paymentMethod = if (giftCard.redeemAmount.amount > BigDecimal.ZERO) {
            SplitPayment.SPLIT
        } else {
            GiftCardPayment.GIFT_CARD
        }
        OrderWithGiftCardComplete(order, paymentMethod)
    } catch (throwable: Throwable) {
        mapError(throwable)
    }

    // Logs the error; 400 and 401 responses get their own result, everything else is an unknown failure.
    private fun mapError(throwable: Throwable): AuthResult {
        Insights.logError(throwable) { "Gift card order submission failed" }
        if (throwable is HttpException) {
            val code = throwable.code
            if (code == 400 || code == 401) {
                return HandshakeErrorState(throwable)
            }
        }
        return UnknownFailure
    }
}
