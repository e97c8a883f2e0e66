/*
 * Reacts to navigation changes in MainActivity in one of three ways fixed at construction: showing
 * or hiding the bottom navigation bar, delivering a finished sign-up, or delivering coupon
 * results. Sign-up and coupon data wait on the activity's event managers. The listener reads each
 * pending value and sets it to null before acting, so it is handled once, on the first matching
 * destination. Handling pushes modals, messages and success state into the activity's view model
 * flows and sends analytics.
 */
package app.di2

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.account.AccountRepository
import app.deal.state.SignUpSuccessStatus
import com.selnonex.dairyqueen.MainActivity
import com.selnonex.dairyqueen.common.analytics.models.SignUpMethod
import com.selnonex.dairyqueen.production.R
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Shared destination listener; [destinationKind] selects the bottom navigation (0),
 * sign-up (1) or coupon (other) handling.
 */
class MainNavDestinationListener(
    private val activity: MainActivity,
    private val destinationKind: Int,
) : NavController.OnDestinationChangedListener {

    /**
     * Destination id lists that decide where each mode acts; a destination outside a mode's lists
     * does nothing.
     */
    private companion object {
        private val MAIN_IDS = arrayOf(
            R.id.dashboardFragment,
            R.id.myDqFragment,
            R.id.myDqLegalFragment,
            R.id.appHelpFragment,
            R.id.rewardsGuestFragment,
            R.id.rewardsFragment,
            R.id.dealsFragment,
            R.id.menuCategoriesFragment,
            R.id.menuProductsFragment,
            R.id.secondaryPromoModalFragment,
            R.id.promoDispatchErrorModalFragment,
        )

        /**
         * Destinations where a pending sign-up shows the success state; none is also in
         * SIGN_UP_CHECKOUT_IDS, so at most one sign-up block fires per change.
         */
        private val SIGN_UP_MAIN_IDS = arrayOf(
            R.id.dashboardFragment,
            R.id.myDqFragment,
            R.id.rewardsFragment,
            R.id.dealsFragment,
        )

        private val COUPON_MAIN_IDS = arrayOf(
            R.id.cartFragment,
            R.id.menuProductsFragment,
            R.id.menuCategoriesFragment,
        )

        private val SIGN_UP_CHECKOUT_IDS = arrayOf(
            R.id.checkoutFragment,
            R.id.cartFragment,
        )
    }

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?,
    ) {

        when (destinationKind) {
            0 -> {
                // Visibility is decided now but applied in a task posted to the main thread, so it
                // lands after this callback returns; the !! throws if the container view is
                // missing.
                val layout = activity.findViewById<ConstraintLayout>(R.id.bottomNavigationContainer)!!
                val isMain = MAIN_IDS.contains(destination.id)
                Handler(Looper.getMainLooper()).post {
                    layout.isVisible = isMain
                }
            }
            1 -> {
                if (SIGN_UP_MAIN_IDS.contains(destination.id)) {
                    val eventManager = activity.signUpEventManager
                    // Read-then-clear: the event is taken once, so a later listed destination
                    // finds null.
                    val event = eventManager.pendingEvent
                    eventManager.pendingEvent = null
                    if (event != null) {
                        val viewModel = activity.viewModel()
                        viewModel.signUpSuccessState.update {
                            // The referral card copy is the current user's fanReferralCode only
                            // when the sign-up used a referral code; otherwise, or with no current
                            // user state, it is null.
                            val code = if (event.signUpUser.referralCode.isNotEmpty()) {
                                viewModel.userRepository.getUserState().currentValue?.fanReferralCode
                            } else {
                                null
                            }
                            it.copy(welcomeDeal = SignUpSuccessStatus.IN_PROGRESS, referralCardCopy = code, isShown = true)
                        }
                        // Completion runs in the view model's scope after the success state is
                        // already marked IN_PROGRESS and shown.
                        viewModel.viewModelScope.launch {
                            viewModel.onSignUpCompleted(event)
                        }
                    }
                }
                if (SIGN_UP_CHECKOUT_IDS.contains(destination.id)) {
                    val eventManager = activity.signUpEventManager
                    val event = eventManager.pendingEvent
                    eventManager.pendingEvent = null
                    if (event != null) {
                        val viewModel = activity.viewModel()
                        val user = event.signUpUser
                        val method = user.signUpMethod
                        // Analytics is skipped only for incomplete Facebook users; every other
                        // sign-up is tracked with the new user's id.
                        if (method != SignUpMethod.Facebook || !user.isIncompleteUser) {
                            viewModel.analytics.trackSignUp(method, event.user.id, null)
                        }
                        // Each message gets a fresh random id before it is appended to the
                        // messages list.
                        val id = viewModel.idProvider.randomId()
                        val message: MainMessage = SignUpCompletedMessage
                        message.id = id
                        viewModel.messages.update { it + message }
                    }
                }
            }
            else -> {
                if (COUPON_MAIN_IDS.contains(destination.id)) {
                    val couponEventManager = activity.couponEventManager
                    val appliedCoupon = couponEventManager.appliedCoupon
                    couponEventManager.appliedCoupon = null
                    if (appliedCoupon != null) {
                        val viewModel = activity.viewModel()
                        val title = appliedCoupon.messageHeader
                        // The modal needs both header and body; with either missing, no modal is
                        // added, but the coupon is still tracked below.
                        if (title != null) {
                            val message = appliedCoupon.messageBody
                            if (message != null) {
                                val modal = CouponAppliedModal(title, message)
                                modal.id = viewModel.idProvider.randomId()
                                viewModel.couponModals.update { it + modal }
                            }
                        }
                        // Tracks whatever coupon the current cart holds, which is null when no
                        // cart is loaded.
                        val coupon = viewModel.cartRepository.cart.value?.cart?.coupon
                        viewModel.couponAnalytics.trackCouponApplied(coupon)
                    }

                    // Errors are consumed independently of the applied coupon, so one navigation
                    // can produce both a modal and an error message.
                    val couponEvents = activity.couponEventManager
                    val couponEvent = couponEvents.couponError
                    couponEvents.couponError = null
                    if (couponEvent != null) {
                        val viewModel = activity.viewModel()
                        val code = couponEvent.couponCode
                        val message: MainMessage = CouponCodeMessage(code)
                        message.id = viewModel.idProvider.randomId()
                        viewModel.messages.update { it + message }
                        val cartRepository = viewModel.cartRepository
                        val cart = cartRepository.cart.value?.cart
                        val errorMessage = cart?.couponErrorMessage
                        // With no cart, the coupon and error message are passed as null while the
                        // entered code is still reported.
                        viewModel.dealsAnalytics.trackCouponFailed(cart?.coupon, code, errorMessage)
                    }
                }
            }
        }

    }
}
