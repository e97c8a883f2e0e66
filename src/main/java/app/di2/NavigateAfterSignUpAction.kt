/*
 * Acts as a click callback passed to the sign-up success modal. Kind 0 first attempts the
 * analytics dispatch inside a try block, then always posts CartResultFailure, clears the error
 * state and navigates. The other kind only clears the error state before navigating. Both paths
 * clear the error state before calling NavigationHelper.
 */
package app.di2

import androidx.navigation.fragment.NavHostFragment

import app.analytics.FunnelStep
import app.analytics.OrderStartedCtaClickedEvent
import app.analytics.OrderStartedCtaClickedEventError

import app.cart.CartOrderInfo

import com.selnonex.dairyqueen.MainActivity
import com.selnonex.dairyqueen.production.R

import app.netstate.Insights
import app.analytics3.AnalyticsBridge
import app.ui2.NavigationHelper
import app.tagged.TaggedWrapper

/**
 * Opens the dashboard after logging the order start, or opens the deals.
 */
class NavigateAfterSignUpAction(
    val activity: MainActivity,
    val fragment: NavHostFragment,
    val kind: Int
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                val logEvent = activity.logOrderStartedCtaClickedEvent
                try {
                    val analyticsBridge = logEvent.analytics as AnalyticsBridge
                    val cartOrderInfo = (logEvent.cartHolder as TaggedWrapper).value as CartOrderInfo
                    // values()[0] is the first constant, whose ordinal is 0, so the first branch
                    // runs. If FunnelStep had no constants, the index would throw, and the catch
                    // below would report it.
                    when (FunnelStep.values()[0].ordinal) {
                        0 -> {
                            val restaurantName = cartOrderInfo.getRestaurantName()
                            val restaurantId = cartOrderInfo.getRestaurantId()
                            analyticsBridge.dispatchEvent(OrderStartedCtaClickedEvent(restaurantName, restaurantId))
                        }

                        else -> throw NoWhenBranchMatchedException()
                    }
                } catch (e: Throwable) {
                    // Failures in the casts or the dispatch are reported and not rethrown, so the
                    // navigation below still happens.
                    Insights.reportException(e, OrderStartedCtaClickedEventError.instance)
                }
                activity.rewardsViewModel.liveData.setValue(CartResultFailure)
                activity.viewModel.clearErrorState()
                NavigationHelper.navigate(fragment.navController, R.id.action_global_dashboardFragment)
            }

            else -> {
                activity.viewModel.clearErrorState()
                NavigationHelper.navigate(fragment.navController, R.id.action_global_deals)
            }
        }
    }
}
