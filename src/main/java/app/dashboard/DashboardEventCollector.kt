/*
 * Handles only the head of the dashboard's list of popup events. Each branch takes that event off
 * the view model's queue through removeEvent, then navigates, shows a sheet or opens a URL.
 * removeEvent filters by the event's label, so every queued event with that label leaves together.
 * Most navigation goes through the fragment's nav controller with navigateSafely. The rewards and
 * fan-referral branches instead call navigate directly, after checking that the current graph has
 * a node for the action id.
 */
package app.dashboard

import android.os.Bundle
import app.bundles.stringBundleOf
import app.di2.ActionGlobalFindLocationNavigation
import app.flow.ErrorEvent
import app.logging.App
import navigationerror.NavDirectionsNavigationError
import signin.SignInFragment
import app.ui.deals.bundleOf
import app.ui.deals.findNavController
import app.ui.deals.openUrl
import app.ui2.navigateSafely
import com.selnonex.dairyqueen.features.dashboard.DashboardFragment
import com.selnonex.dairyqueen.features.findalocation.map.FindLocationMapSearchType
import com.selnonex.dairyqueen.production.R

class DashboardEventCollector(val dashboardFragment: DashboardFragment) : ErrorEvent<List<DashboardPopupEvent>> {
    override suspend fun emit(value: List<DashboardPopupEvent>) {
        // An empty list returns at once. Otherwise only the first element is matched, and later
        // elements are not touched in this call.
        when (value.firstOrNull() ?: return) {
            is GoToDeal -> {
                // The cast repeats the match on the same head element. The event is removed from
                // the queue before navigating, so a later emission of the list no longer starts
                // with it.
                val event = value.first() as GoToDeal
                with(dashboardFragment.dashboardViewModel) {
                    removeEvent(event)
                }

                // Rewards and deals open different destinations
                if (event.deal.isReward) {
                    // A reward opens the reward detail destination and any other deal opens the
                    // deal detail destination. Both get the same deal object.
                    dashboardFragment.findNavController()
                        .navigateSafely(
                            RewardDetailDirections(
                                event.deal
                            )
                        )
                } else {
                    dashboardFragment.findNavController()
                        .navigateSafely(
                            DealDetailDirections(
                                event.deal
                            )
                        )
                }
            }
            is GoToProduct -> {
                val event = value.first() as GoToProduct
                with(dashboardFragment.dashboardViewModel) {
                    removeEvent(event)
                }

                // The product detail destination gets both the product and the view origin carried
                // by the event.
                dashboardFragment.findNavController()
                    .navigateSafely(ProductDetailDirections(event.menuProduct, event.viewOrigin))
            }
            is GoToMenuCategory -> {
                val event = value.first() as GoToMenuCategory

                with(dashboardFragment.dashboardViewModel) {
                    removeEvent(event)
                }

                val navController = dashboardFragment.findNavController()
                val categoryId = event.menuCategory.id
                val categoryName = event.menuCategory.name
                val backgroundColor = event.menuCategory.backgroundColor
                val pdpBackgroundColor = event.menuCategory.pdpBackgroundColor

                // The menu products screen gets the category's id and name, then both colours as
                // strings, plus FROM_DASHBOARD set to true.
                val args = stringBundleOf(
                    "CATEGORY_ID", categoryId,
                    "CATEGORY_NAME", categoryName
                )
                args.putString("BACKGROUND_COLOR", backgroundColor)
                args.putString("PDP_BACKGROUND_COLOR", pdpBackgroundColor)
                args.putBoolean("FROM_DASHBOARD", true)
                navController
                    .navigateSafely(R.id.action_dashboardFragment_to_menuProductsFragment, args)
            }
            is GoToMenuTabs -> {
                val event = value.first() as GoToMenuTabs
                with(dashboardFragment.dashboardViewModel) {
                    removeEvent(event)
                }
                val navController = dashboardFragment.findNavController()
                val productType = event.menuTopCategory.productType
                // The categories screen gets only the top category's product type, under
                // PRODUCT_TYPE.
                val bundle = Bundle()
                bundle.putString("PRODUCT_TYPE", productType)
                navController.navigateSafely(
                    R.id.action_dashboardFragment_to_menuCategoriesFragment,
                    bundle
                )
            }
            is DispatchErrorEvent -> {
                val event = value.first() as DispatchErrorEvent
                dashboardFragment.dashboardViewModel.removeEvent(event)
                // The error modal receives the event's product name under itemName.
                dashboardFragment.findNavController()
                    .navigateSafely(
                        R.id.action_dashboardFragment_to_promoDispatchErrorModalFragment,
                        bundleOf("itemName" to event.productName)
                    )
            }
            is OpenFindLocationEvent -> {
                val event = value.first() as OpenFindLocationEvent
                // The delivery flag is read from the current cart before the event is removed.
                // With no cart state or no cart, it is false.
                val findAnLocation = ActionGlobalFindLocationNavigation(
                    findLocationMapSearchType = FindLocationMapSearchType.Default,
                    isOrderForDelivery = dashboardFragment.dashboardViewModel.cartState.value?.cart?.isDelivery() ?: false
                )
                dashboardFragment.dashboardViewModel.removeEvent(event)
                dashboardFragment.findNavController().navigateSafely(findAnLocation)
            }
            is GoToWebUrl -> {
                val event = value.first() as GoToWebUrl
                with(dashboardFragment.dashboardViewModel) {
                    removeEvent(event)
                }
                // The URL is opened from the hosting activity, not the nav controller.
                // requireActivity throws if the fragment is not attached.
                dashboardFragment.requireActivity().openUrl(event.webUrl)
            }
            is OpenDealsEvent -> {
                val event = value.first() as OpenDealsEvent
                with(dashboardFragment.dashboardViewModel) {
                    removeEvent(event)
                }
                dashboardFragment.findNavController().navigateSafely(R.id.action_dashboardFragment_to_dealsFragment)
            }
            is OpenRewardsEvent -> {
                val event = value.first() as OpenRewardsEvent
                with(dashboardFragment.dashboardViewModel) {
                    removeEvent(event)
                }

                val navController = dashboardFragment.findNavController()
                val graph = navController.delegate.currentGraph()
                // Because navigate is called directly here, the graph is checked first. If the
                // current graph has no node for this action id, nothing opens and only an error is
                // logged.
                if (graph != null && graph.findNode(R.id.action_dashboardFragment_to_rewardsFragment) != null) {
                    val bundle = Bundle()
                    // rewardId is put explicitly as null, so the rewards screen gets the key
                    // without naming a reward.
                    bundle.putString("rewardId", null)
                    navController.navigate(
                        R.id.action_dashboardFragment_to_rewardsFragment,
                        bundle,
                        null
                    )
                } else {
                    App.e(NavDirectionsNavigationError.NAV_DIRECTIONS_NAVIGATION)
                }
            }
            is DismissEvent -> {
                // Unlike the other branches, this one runs the fragment's deep link handling
                // before the event leaves the queue.
                dashboardFragment.handleDeepLink()

                val event = value.first() as DismissEvent
                with(dashboardFragment.dashboardViewModel) {
                    removeEvent(event)
                }
            }
            is SignInNavigationSheet -> {
                val event = value.first() as SignInNavigationSheet
                dashboardFragment.dashboardViewModel.removeEvent(event)
                // A new sign-in sheet is shown in the fragment's child fragment manager, carrying
                // the event's referral code under referral_code.
                val signInFragment = SignInFragment()
                signInFragment.arguments = bundleOf("referral_code" to event.referralCode)
                signInFragment.show(dashboardFragment.childFragmentManager, "SignInNavigationBottomSheetFragment")
            }
            // This kind is matched by equality to a single object, so the cast below yields that
            // same object.
            FanReferralErrorEvent -> {
                val event = value.first() as FanReferralErrorEvent
                dashboardFragment.dashboardViewModel.removeEvent(event)

                val navController = dashboardFragment.findNavController()
                // The theme is passed in its string form under theme, with the same graph check as
                // the rewards branch.
                val theme = dashboardFragment.getTheme.theme.toString()

                val graph = navController.delegate.currentGraph()
                if (graph != null && graph.findNode(R.id.action_dashboardFragment_to_fanReferralUserErrorBottomSheetFragment) != null) {
                    val bundle = Bundle()
                    bundle.putString("theme", theme)
                    navController.navigate(
                        R.id.action_dashboardFragment_to_fanReferralUserErrorBottomSheetFragment,
                        bundle,
                        null
                    )
                } else {
                    App.e(NavDirectionsNavigationError.NAV_DIRECTIONS_NAVIGATION)
                }
            }
            /**
             * Currently we aren't using select, modalDismiss, refresh or noop event on this fragment
             */
            OpenMenuEvent,
            NoOpEvent,
            ClearSelectionEvent,
            RefreshEvent,
            DismissModalEvent
            -> Unit
        }
    }
}
