package app.di2

/**
 * A message the main activity queues for its snackbar host (its view model's [SplashViewModel.messages]);
 * [id] tells two queued messages apart, since the same message may be queued more than once.
 */
sealed class MainMessage {
    var id: String? = null
}

/** Shown when a finished sign-up reaches the cart or the checkout. */
object SignUpCompletedMessage : MainMessage()

/** Shown when the cart refused the coupon [code] that was handed to it. */
class CouponCodeMessage(val code: String?) : MainMessage()
