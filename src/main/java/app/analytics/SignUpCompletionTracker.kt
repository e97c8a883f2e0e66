package app.analytics

import app.account.AccountRepository
import app.account.CartRepository
import app.camera.work.AnalyticsTracker
import app.netstate.Insights
import com.selnonex.dairyqueen.common.analytics.models.SignUpMethod
import com.selnonex.dairyqueen.common.domain.loyalty.Redeemable

/**
 * Sends "Complete Registration" ([SignUpEvent]) for a finished sign-up, through [tracker]'s
 * analytics bridge. Country and state are those of the cart's restaurant, as the user traits
 * report them; the loyalty sign-up date is the signed-in user's.
 */
class SignUpCompletionTracker(
    private val tracker: AnalyticsTracker,
    private val userRepository: AccountRepository,
    private val cartRepository: CartRepository,
) {

    /**
     * [userId] is the new account's id; the signed-in user's sign-up date is sent only when it is
     * that account. [reward], when known, is the welcome reward offered as the promotion. A failure
     * is reported as non-fatal and not rethrown.
     */
    fun trackSignUp(method: SignUpMethod, userId: String, reward: Redeemable?) {
        try {
            val user = userRepository.getUserState().currentValue?.takeIf { it.id == userId }
            val restaurant = cartRepository.currentCart()?.restaurant
            tracker.track(
                SignUpEvent(
                    method.displayName,
                    restaurant?.country.orEmpty(),
                    restaurant?.stateProvince,
                    user?.loyaltySignupDate,
                    listOfNotNull(reward?.name),
                )
            )
        } catch (t: Throwable) {
            Insights.reportThrowable(t, SignUpEventError.instance)
        }
    }
}
