package app.cart2

/**
 * What the cart's host hands its view model (CartViewModel.dispatch). RESULT_RECEIVED: the sign-in sheet opened from
 * the cart answered under "signedInResult" (CartContentLambda's third kind is that result listener, as
 * CheckoutFragmentAction kind 1 is checkout's).
 */
enum class CartAction {
    RESULT_RECEIVED,
}
