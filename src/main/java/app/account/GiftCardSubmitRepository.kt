/*
 * Submits the in-progress cart as an order paid with a gift card, optionally split with a saved or
 * newly entered card, and runs gift card balance lookups. submitOrderWithGiftCard reads the cart
 * id and checkout access token from shared preferences and builds one payment input per payment
 * source. It sends them through submitMfaAnswer and turns the unwrapped reply into an Order
 * stamped with the restaurant country and the current time. invokeWithResult is the checked
 * wrapper around a balance lookup, whose request requestBalance sends.
 */
package app.account

import app.auth3.DqGqlSubmitOrderClient
import app.auth3.GiftCardApiService
import app.cart.input.CreditCardPaymentInput
import app.cart.input.GiftCardPaymentInput
import app.cart.input.SavedCardPaymentInput
import app.checkout.CheckoutContext
import app.common2.DateTimeProvider
import app.orders.OrderRendererUtils
import app.settings3.SharedPreferenceManager
import app.ui.deals.toOptional
import com.selnonex.dairyqueen.common.domain.checkout.BillingAccount
import com.selnonex.dairyqueen.common.domain.checkout.ContactInfo
import com.selnonex.dairyqueen.common.domain.checkout.NewBillingAccount
import com.selnonex.dairyqueen.common.domain.checkout.NewGiftCard
import com.selnonex.dairyqueen.common.domain.order.Order
import i50.a
import i50.b
import i50.q
import com.selnonex.dairyqueen.common.network.requests.giftCard.GiftCardBalanceRequest
import com.selnonex.dairyqueen.common.network.responses.giftCard.GiftCardBalanceResponse
import java.util.Locale
import retrofit2.HttpException
import retrofit2.Response

class GiftCardSubmitRepository(
    private val giftCardApiService: GiftCardApiService,
    private val dqGqlSubmitOrderClient: DqGqlSubmitOrderClient,
    private val sharedPreferenceManager: SharedPreferenceManager,
    private val dateTimeProvider: DateTimeProvider,
    private val localeProvider: LocaleProvider,
) {

    /**
     * Invokes the lambda exactly once. If the check fails, the whole response is wrapped in
     * HttpException; otherwise its b value is returned as is, which may be null.
     */
    suspend fun invokeWithResult(balanceLambda: GiftCardBalanceLambda): GiftCardBalance? {
        val response = balanceLambda.invoke()
        // Fails on any response that is not successful
        if (!response.a.q) {
            throw HttpException(response)
        }
        return response.b
    }

    /**
     * The balance request GiftCardBalanceLambda sends: POST v1/GiftCard/balance/{cartId} in the device's
     * locale, [mfaAnswer] in the mfa-challenge-answer header; the reply as it comes (invokeWithResult checks it).
     */
    suspend fun requestBalance(
        cartId: String,
        mfaAnswer: String,
        request: GiftCardBalanceRequest,
    ): Response<GiftCardBalanceResponse> =
        giftCardApiService.getGiftCardBalance(cartId, Locale.getDefault().toString(), mfaAnswer, request)

    suspend fun submitOrderWithGiftCard(
        balanceResult: NewGiftCard,
        checkoutContext: CheckoutContext,
        contactInfo: ContactInfo,
        orderSubmissionErrorKey: String,
        cvv: String,
    ): Order {
        // Checked first, so without an in-progress cart the plain Throwable is thrown before any
        // payment input is built.
        val cartId = sharedPreferenceManager.inProgressCartId
            ?: throw Throwable("No Valid Cart: Submit With Gift Card")
        // The gift card is never saved on file here, and its amount is the text of balanceAmount,
        // not redeemAmount.
        val giftCardPaymentInput = GiftCardPaymentInput(
            saveOnFile = false.toOptional(),
            billingSchemeId = balanceResult.billingSchemeId.toOptional(),
            cardNumber = balanceResult.cardNumber.toOptional(),
            pin = balanceResult.pin.toOptional(),
            amount = balanceResult.balanceAmount.amount.toString().toOptional()
        )

        var savedCardPaymentInput: SavedCardPaymentInput? = null
        // Only a saved billing account uses cvv, and it is charged redeemAmount; for other
        // contexts this input stays null.
        if (checkoutContext is BillingAccount) {
            savedCardPaymentInput = SavedCardPaymentInput(
                billingAccountId = checkoutContext.accountId,
                cvv = cvv.toOptional(),
                amount = balanceResult.redeemAmount.amount.toString().toOptional()
            )
        }

        var creditCardPaymentInput: CreditCardPaymentInput? = null
        // A newly entered card sends its number as the payment token, along with the zip code and
        // the user's save choice, and is also charged redeemAmount.
        if (checkoutContext is NewBillingAccount) {
            creditCardPaymentInput = CreditCardPaymentInput(
                paymentToken = checkoutContext.number.toOptional(),
                zipCode = checkoutContext.zipcode.toOptional(),
                saveOnFile = checkoutContext.saveToAccount.toOptional(),
                amount = balanceResult.redeemAmount.amount.toString().toOptional()
            )
        }

        val checkoutAccessToken = sharedPreferenceManager.checkoutAccessToken

        // Each contact field is forced non-null with !!, so a missing first name, last name, phone
        // or email throws NullPointerException before the call. unwrapOrThrow turns a failed reply
        // into an exception.
        return dqGqlSubmitOrderClient.submitMfaAnswer(
            orderSubmissionErrorKey,
            cartId = cartId,
            checkoutAccessToken,
            firstName = contactInfo.firstName!!,
            lastName = contactInfo.lastName!!,
            phone = contactInfo.phoneNumber!!,
            email = contactInfo.emailAddress!!,
            creditCardPaymentInput = creditCardPaymentInput,
            savedCardPaymentInput = savedCardPaymentInput,
            giftCardPaymentInput = giftCardPaymentInput
        )
            .unwrapOrThrow()
            .run {
                OrderRendererUtils.buildOrder(
                    this,
                    localeProvider.getRestaurantCountry(),
                    dateTimeProvider.nowDateTime(),
                )
            }
    }
}
