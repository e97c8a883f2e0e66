/*
 * Submits orders through four GraphQL mutations: manual fire, gift card or split payment, new
 * credit card and saved card. Each method builds its mutation, runs it with the shared
 * ApolloClient through wc.b_2 and a(), and returns the mutation's orderFragment in an ApiResult.
 * When response.d is non-null, it is converted with ModelMapper.toItemModels and returned
 * alongside the fragment. Name, email and phone are trimmed before sending in the three checkout
 * methods. Only the split-payment path attaches an extra value to the call before running it, and
 * no state is shared between methods.
 */
package app.auth3

import app.graphql.SubmitManualFireOrderMutation
import app.graphql.SubmitOrderWithCreditCardMutation
import app.graphql.SubmitOrderWithGiftCardOrSplitPaymentMutation
import app.graphql.SubmitOrderWithSavedCardMutation
import app.menu4.OrderFragment
import app.cart.input.CreditCardPaymentInput
import app.cart.input.GiftCardPaymentInput
import app.cart.input.SavedCardPaymentInput
import app.ui2.ModelMapper
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional
import xc.a

class MfaRepository(private val apolloClient: ApolloClient) {
    /**
     * Despite the method name, this submits SubmitManualFireOrderMutation for the given order id
     * and returns the fragment under submitManualFireOrder.
     */
    suspend fun fetchChallenge(orderId: String): ApiResult<OrderFragment?> {
        val response = wc.b_2(apolloClient, SubmitManualFireOrderMutation(orderId)).a()
        val orderFragment = response.c?.submitManualFireOrder?.orderFragment
        val errors = response.d
        if (errors == null) return ApiResult(orderFragment, null)
        return ApiResult(orderFragment, ModelMapper.toItemModels(errors))
    }

    suspend fun submitMfaAnswer(mfaChallengeAnswer: String, cartId: String, checkoutAccessToken: String?, firstName: String, lastName: String, email: String, phone: String, creditCardPaymentInput: CreditCardPaymentInput?, savedCardPaymentInput: SavedCardPaymentInput?, giftCardPaymentInput: GiftCardPaymentInput?): ApiResult<OrderFragment?> {
        // The second argument is always Optional.Absent.a; name, email and phone are trimmed, and
        // the nullable token and the three payment inputs go to vl.z7_2.b unchanged.
        val submitOrderWithGiftCardOrSplitPaymentMutation = SubmitOrderWithGiftCardOrSplitPaymentMutation(
            vl.z7_2.b(cartId), Optional.Absent.a, vl.z7_2.b(checkoutAccessToken), vl.z7_2.b(firstName.trim()),
            vl.z7_2.b(lastName.trim()), vl.z7_2.b(email.trim()),
            vl.z7_2.b(phone.trim()), vl.z7_2.b(creditCardPaymentInput),
            vl.z7_2.b(savedCardPaymentInput), vl.z7_2.b(giftCardPaymentInput)
        )
        val call = wc.b_2(apolloClient, submitOrderWithGiftCardOrSplitPaymentMutation)
        // The challenge answer is passed to call.b under the key "mfa-challenge-answer". The call
        // is held in a variable so that this step sits between wc.b_2 and a(), unlike the chained
        // form used in the other methods.
        call.b.a("mfa-challenge-answer", mfaChallengeAnswer)
        val response = call.a()
        val orderFragment = response.c?.submitOrderWithGiftCardOrSplitPayment?.orderFragment
        val errors = response.d
        if (errors == null) return ApiResult(orderFragment, null)
        return ApiResult(orderFragment, ModelMapper.toItemModels(errors))
    }

    /**
     * Despite the method name, this submits SubmitOrderWithCreditCardMutation with the payment
     * token. The note is trimmed only when non-null, and saveCard may be null.
     */
    suspend fun enrollMfaDevice(cartId: String, checkoutAccessToken: String, paymentToken: String, note: String?, firstName: String, lastName: String, email: String, phone: String, saveCard: Boolean?): ApiResult<OrderFragment?> {
        val submitOrderWithCreditCardMutation = SubmitOrderWithCreditCardMutation(
            vl.z7_2.b(cartId), vl.z7_2.b(paymentToken), vl.z7_2.b(checkoutAccessToken),
            vl.z7_2.b(firstName.trim()), vl.z7_2.b(lastName.trim()),
            vl.z7_2.b(email.trim()), vl.z7_2.b(phone.trim()),
            vl.z7_2.b(note?.trim()), vl.z7_2.b(saveCard)
        )
        val response = wc.b_2(apolloClient, submitOrderWithCreditCardMutation).a()
        val orderFragment = response.c?.submitOrderWithCreditCard?.orderFragment
        val errors = response.d
        if (errors == null) return ApiResult(orderFragment, null)
        return ApiResult(orderFragment, ModelMapper.toItemModels(errors))
    }

    /**
     * Submits SubmitOrderWithSavedCardMutation. Name, email and phone are always wrapped in
     * Optional.Present after trimming, so an input of "  " is sent as Optional.Present("") rather
     * than as absent.
     */
    suspend fun updateMfaSettings(cartId: String?, checkoutAccessToken: String?, savedCardId: Long, firstName: String, lastName: String, email: String, phone: String, note: String?): ApiResult<OrderFragment?> {
        // Null cart id, token or note go in as Optional.Absent.a, and only non-null values are wrapped in
        // Optional.Present. savedCardId is passed unwrapped, and the note is not trimmed here.
        val submitOrderWithSavedCardMutation = SubmitOrderWithSavedCardMutation(
            if (cartId == null) Optional.Absent.a else Optional.Present(cartId),
            if (checkoutAccessToken == null) Optional.Absent.a else Optional.Present(checkoutAccessToken), savedCardId,
            Optional.Present(firstName.trim()), Optional.Present(lastName.trim()),
            Optional.Present(email.trim()), Optional.Present(phone.trim()),
            if (note != null) Optional.Present(note) else Optional.Absent.a
        )
        val response = wc.b_2(apolloClient, submitOrderWithSavedCardMutation).a()
        val orderFragment = response.c?.submitOrderWithSavedCard?.orderFragment
        val errors = response.d
        // As in every method here, the order fragment is returned even when errors are present, so
        // one result can hold both.
        if (errors == null) return ApiResult(orderFragment, null)
        return ApiResult(orderFragment, ModelMapper.toItemModels(errors))
    }
}
