/*
 * Hosts the home screen as a Compose view and turns view-model events, modal fragment results and
 * one pending deep link into navigation. onCreateView hands six view models and the nav controller
 * to DashboardScreen. onViewCreated then prepares the in-app review, wires observers, fragment
 * result listeners and a collector for the selected favorite order, and asks for notification
 * permission on API 33 and above. It finishes by calling handleDeepLink, which reads and clears
 * the link held by the injected resolver and picks a destination from the link type and the
 * current cart or order state. navigateToLocationSearch and onSecondaryPromoClick are public
 * navigation entry points.
 */
package com.selnonex.dairyqueen.features.dashboard

import app.navigation.HiltBaseFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.analytics3.AnalyticsTracker
import app.cart3.CartCategoryResult
import app.cart3.CartCategoryState
import app.cart3.CartErrorResult
import app.cart3.CartErrorState
import cart.CategoryLookupNoCart
import cart.CategoryLookupNotFound
import cart.TopCategoryLookupNoCart
import cart.TopCategoryLookupNotFound
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.selnonex.dairyqueen.common.analytics.event.ProductViewOrigin
import com.selnonex.dairyqueen.common.deeplinking.DeepLink
import com.selnonex.dairyqueen.common.deeplinking.DeepLinkCartResolver
import com.selnonex.dairyqueen.common.domain.favorites.FavoriteOrder
import com.selnonex.dairyqueen.features.findalocation.map.FindLocationMapSearchType
import com.selnonex.dairyqueen.production.R
import dagger.hilt.android.AndroidEntryPoint
import dashboard.DashboardDirections
import app.dashboard.DashboardScreen
import app.dashboard.DashboardToSecondaryPromoAction
import app.parcel2.PromoType
import com.selnonex.dairyqueen.common.domain.dashboard.SecondaryPromo
import dashboard.DashboardViewModel
import app.dashboard.FanReferralErrorEvent
import app.dashboard.NoOpEvent
import app.dashboard.OpenMenuEvent
import app.dashboard.SignInNavigationSheet
import app.deeplink.MenuCategoryNotFound
import app.deeplink.MenuTopCategoryNotFound
import events.EventObserver
import app.favorite.orders.FavoriteOrdersViewModel
import featureflags.FeatureFlag
import app.netstate.Insights
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.di2.ActionGlobalFindLocationNavigation
import app.di2.ActivityViewStates
import app.recentorders.RecentOrdersViewModel
import navigation.MissingNavigationAction
import permissions.PermissionRequest
import app.cart2.OrderAgainViewModel
import app.cart2.CartAlreadyInProgress
import com.selnonex.dairyqueen.features.receipt.ReplaceBagSheetListener
import app.di2.ActivityFlowState
import theme.ThemeState
import theme.updateAppBar
import app.analytics.RecentOrdersTracker
import util.CategoryLookupResult
import app.ui2.DashboardComponents
import app.ui2.NavigationHelper
import util.TopCategoryLookupResult

@AndroidEntryPoint
class DashboardFragment : HiltBaseFragment(3) {

    /**
     * The view models declared with viewModels() live as long as this fragment, while those
     * declared with activityViewModels() are shared with the host activity and outlive this
     * screen.
     */
    private val dashboardViewModel: DashboardViewModel by viewModels()
    /**
     * Activity-scoped, so its appReviewEvent can be raised from outside this fragment and still
     * reach the observer registered in onViewCreated.
     */
    private val accountViewModel: RecentOrdersViewModel by activityViewModels()
    private val favoriteOrderViewModel: FavoriteOrdersViewModel by viewModels()
    private val promoViewModel: OrderAgainViewModel by viewModels()
    private val offersViewModel: ActivityViewStates by activityViewModels()
    private val storeViewModel: ActivityFlowState by viewModels()
    /**
     * Besides deep links, the resolver exposes the dine-in manager, the recent orders repository,
     * both category resolvers and the feature flags that handleDeepLink relies on.
     */
    @Inject lateinit var deepLinkNavigator: DeepLinkCartResolver
    @Inject lateinit var menuRepository: AnalyticsTracker
    @Inject lateinit var analytics: ThemeState

    /**
     * Created in onViewCreated and used again only when appReviewEvent fires.
     */
    private var reviewManager: ReviewManager? = null
    /**
     * Stays null until requestReviewFlow completes successfully; a review event that arrives
     * earlier or after a failed request is dropped.
     */
    private var reviewInfo: ReviewInfo? = null
    
    @Inject lateinit var appNavigator: RecentOrdersTracker

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is built entirely in Compose, so there is no XML layout; every screen element
        // and its state comes through DashboardScreen.
        return ComposeView(requireContext()).apply {
            setContent {
                DashboardScreen(
                    dashboardViewModel = dashboardViewModel,
                    accountViewModel = accountViewModel,
                    favoriteOrderViewModel = favoriteOrderViewModel,
                    promoViewModel = promoViewModel,
                    offersViewModel = offersViewModel,
                    storeViewModel = storeViewModel,
                    navController = this@DashboardFragment.findNavController()
                )
            }
        }
    }
    
    override fun onResume() {
        super.onResume()
        // onScreenResumed runs first and synchronously, before the refresh coroutine is started.
        dashboardViewModel.onScreenResumed()
        // The refresh runs in the view model's scope, so it is not cancelled when this fragment
        // pauses or its view is destroyed.
        dashboardViewModel.viewModelScope.launch {
            dashboardViewModel.refreshData()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new manager is created each time the view is created, replacing the previous one.
        reviewManager = ReviewManagerFactory.create(requireContext())
        // The request is asynchronous; its result is stored only on success and is read later by
        // the appReviewEvent observer.
        reviewManager?.requestReviewFlow()
            ?.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    reviewInfo = task.result
                }
            }

        // A null value is passed through on purpose: navigateToLocationSearch then derives the
        // delivery choice from the current cart.
        offersViewModel.showFindLocationEvent.observe(viewLifecycleOwner, EventObserver<Boolean?> { showDeliveryFlow ->
            navigateToLocationSearch(showDeliveryFlow)
        })

        promoViewModel.orderAgainEvent.observe(viewLifecycleOwner, EventObserver<Unit> {
            // Any order-again event opens the cart through the global action, whatever the current
            // destination.
            NavigationHelper.navigateTo(findNavController(), ActionOnlyNavDirections(R.id.action_global_cartFragment))
        })
        // A recent order tapped with a bag in progress asks first whether to replace it, as the receipt's Order again.
        promoViewModel.events.observe(viewLifecycleOwner) {
            // Any other event type from this stream is ignored here.
            if (it is CartAlreadyInProgress) ReplaceBagSheetListener(promoViewModel, it).show(this, analytics)
        }
        // Results sent back by the modal fragments
        setFragmentResultListener("DineInCartCreated") { _, _ ->
            // Navigate to menu with the newly created cart
            dashboardViewModel.onEvent(OpenMenuEvent)
        }

        // The modal sends back the order as the Parcelable "favoriteOrder"; if it is missing or
        // null, the result is ignored.
        setFragmentResultListener("DeleteFavoriteOrder") { _, bundle ->
            val favoriteOrder = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("favoriteOrder", FavoriteOrder::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<FavoriteOrder>("favoriteOrder")
            }
            if (favoriteOrder != null) {
                // The deletion is delegated to the dashboard view model, not to
                // favoriteOrderViewModel.
                dashboardViewModel.deleteFavoriteOrder(favoriteOrder)
            }
        }

        // Same unpacking as the delete result; only a non-null order is added to the cart.
        setFragmentResultListener("AddFavoriteToCart") { _, bundle ->
            val favoriteOrder = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("favoriteOrder", FavoriteOrder::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<FavoriteOrder>("favoriteOrder")
            }
            if (favoriteOrder != null) {
                // Launched in the favorites view model's scope, so the add continues even if this
                // fragment's view goes away.
                favoriteOrderViewModel.viewModelScope.launch {
                    favoriteOrderViewModel.addFavoriteToCart(favoriteOrder)
                }
            }
        }

        // Show the in-app review once it has been requested
        accountViewModel.appReviewEvent.observe(viewLifecycleOwner, EventObserver<Unit> {
            // Copied to a local so the null check and the launch both use one value, even if the
            // field is replaced in between.
            val info = reviewInfo
            if (info != null) {
                reviewManager?.launchReviewFlow(requireActivity(), info)
            }
        })

        lifecycleScope.launch {
            // Hides the app bar while the dashboard is shown; it runs in the fragment's
            // lifecycleScope, not the view's.
            analytics.updateAppBar(showAppbar = false)
        }

        // A favorite order picked on the home (setFavoriteOrder) opens its sheet, as the compiled DashboardActionReference kind 16 (listed) shows it.
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED, and it restarts from the
            // current value each time the view starts again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                dashboardViewModel.selectedOrder.collect { order ->
                    if (order != null) {
                        // A new sheet instance is built for each non-null order, with that order
                        // put into its arguments under "favoriteOrder".
                        val sheet = app.favorite.orders.FavoriteOrdersFragment()
                        sheet.arguments = Bundle().apply { putParcelable("favoriteOrder", order) }
                        sheet.show(parentFragmentManager, "FavoriteOrdersViewFragment")
                        // The selection is cleared right after the sheet is shown, so that later
                        // collected values are not taken for a new selection.
                        dashboardViewModel.clearFavoriteOrder()
                    }
                }
            }
        }


        // Runtime permission for notifications exists only from API 33, so older versions skip
        // this block.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            if (!DashboardComponents.hasPermission(
                    context,
                    android.Manifest.permission.POST_NOTIFICATIONS
                )
            ) {
                // The preference flag limits the request from this screen to the first time: it is
                // set right after asking, whatever the user answers.
                if (!dashboardViewModel.userPreferences.sharedPreferences.getBoolean("hasSeenNotificationsRequest", false)) {
                    // context is nullable, so these strings can be null if the fragment is
                    // detached; they are read before the request is built.
                    val rationale = context?.getString(R.string.rationale_ask)
                    val positiveButton = context?.getString(android.R.string.ok)
                    val negativeButton = context?.getString(android.R.string.cancel)
                    DashboardComponents.requestPermissions(
                        this,
                        PermissionRequest().apply {
                            perms = arrayOf(android.Manifest.permission.POST_NOTIFICATIONS)
                            this.rationale = rationale
                            positiveButtonText = positiveButton
                            negativeButtonText = negativeButton
                        }
                    )
                    // apply() writes the flag asynchronously, so a read right after this call
                    // still sees the in-memory value true.
                    val editor = dashboardViewModel.userPreferences.sharedPreferences.edit()
                    editor.putBoolean("hasSeenNotificationsRequest", true)
                    editor.apply()
                }
            }
        }

        // Runs last, after every observer and result listener is registered, and again on each
        // view creation; the link is cleared on reading, so a recreated view does not repeat it.
        handleDeepLink()
    }

    private fun handleDeepLink() {
        val navigator = deepLinkNavigator
        val navCtrl = findNavController()
        // Cart and order state are read once here; later changes during this call are not seen.
        val cartSnapshot = dashboardViewModel.cartState.value

        val viewModel = dashboardViewModel
        val orderSnapshot =
            dashboardViewModel.favoriteOrder.value?.inProgressOrderState?.order
        
        // The holder is reset to None before branching, so each pending link is handled at most
        // once, even when its branch ends up not navigating.
        val pendingDeepLink = navigator.deepLinkHolder.pendingLink
        navigator.deepLinkHolder.pendingLink = DeepLink.None
        
        when (pendingDeepLink) {
            // The dashboard is already shown, so these links need no navigation.
            DeepLink.None, DeepLink.Dashboard -> Unit
            is DeepLink.DineIn -> {
                navigator.dineInManager?.trackScanForDineIn()
                
                val bundle = bundleOf()
                // Only navigate when the current destination defines this action
                val hasDineIn = navCtrl.currentDestination?.getAction(R.id.action_dashboardFragment_to_dineInModalFragment) != null
                if (hasDineIn) {
                    navCtrl.navigate(R.id.action_dashboardFragment_to_dineInModalFragment, bundle, null)
                } else {
                    Insights.logError(MissingNavigationAction)
                }
            }
            is DeepLink.SecondaryPromo -> {
                val categoryName = pendingDeepLink.title
                // The promo action gets only the link's title and a null promo object; the
                // destination must load the promo by that title.
                NavigationHelper.navigateTo(navCtrl,
                    DashboardToSecondaryPromoAction(categoryName, null)
                )
            }
            is DeepLink.OrderConfirmation -> {
                val dispatchOrderId = pendingDeepLink.dispatchOrderId
                // With a non-empty dispatch id, the order is looked up among tracked orders, for
                // example id "A1" matches the first tracked order whose orderId is "A1"; if none
                // matches, nothing happens.
                if (!dispatchOrderId.isNullOrEmpty()) {
                    val recentOrders = navigator.recentOrdersRepository.getTrackedOrderState().value
                    val order = recentOrders?.firstOrNull { it.orderId == dispatchOrderId }
                    if (order != null) {
                        NavigationHelper.navigateWithArgs(navCtrl,
                            R.id.action_global_to_confirmationFragment,
                            bundleOf(Pair("CHECKOUT_ORDER", order))
                        )
                        return
                    }
                } else if (orderSnapshot != null && orderSnapshot.orderId == pendingDeepLink.radarOloOrderId) {
                    NavigationHelper.navigateWithArgs(navCtrl,
                        R.id.action_global_to_confirmationFragment,
                        bundleOf(Pair("CHECKOUT_ORDER", orderSnapshot))
                    )
                    return
                }
            }
            DeepLink.Deals -> {
                NavigationHelper.navigateWithArgs(navCtrl,
                    R.id.action_dashboardFragment_to_dealsFragment,
                    Bundle()
                )
            }
            is DeepLink.DealDetail -> {
                // Same destination as Deals; the extra DEAL_ID_KEY argument is what makes it a
                // detail link.
                val bundle = bundleOf(Pair("DEAL_ID_KEY", pendingDeepLink.dealId))
                NavigationHelper.navigateWithArgs(navCtrl,
                    R.id.action_dashboardFragment_to_dealsFragment,
                    bundle
                )
            }
            DeepLink.Rewards -> {
                val hasRewards = navCtrl.currentDestination?.getAction(R.id.action_dashboardFragment_to_rewardsFragment) != null
                if (hasRewards) {
                    // The rewardId key is put with a null value, so the destination receives it
                    // explicitly; RewardDetail below fills the same key with the link's id.
                    val bundle = Bundle().apply { putString("rewardId", null) }
                    navCtrl.navigate(R.id.action_dashboardFragment_to_rewardsFragment, bundle, null)
                } else {
                    Insights.logError(MissingNavigationAction)
                }
            }
            is DeepLink.RewardDetail -> {
                val hasRewards = navCtrl.currentDestination?.getAction(R.id.action_dashboardFragment_to_rewardsFragment) != null
                if (hasRewards) {
                    val bundle = Bundle().apply { putString("rewardId", pendingDeepLink.rewardId) }
                    navCtrl.navigate(R.id.action_dashboardFragment_to_rewardsFragment, bundle, null)
                } else {
                    Insights.logError(MissingNavigationAction)
                }
            }
            DeepLink.MyDq -> {
                NavigationHelper.navigateWithArgs(navCtrl,
                    R.id.action_dashboardFragment_to_myDqFragment,
                    Bundle()
                )
            }
            DeepLink.ReferAFriend -> {
                // Same destination as the plain link above, told apart only by the "deepLink"
                // string argument.
                val bundle = Bundle().apply { putString("deepLink", "referAFriend") }
                NavigationHelper.navigateWithArgs(navCtrl,
                    R.id.action_dashboardFragment_to_myDqFragment,
                    bundle
                )
            }
            is DeepLink.ReferAFriendInvite -> {
                // The referral code is used only for a signed-out user, whom the sign-in sheet
                // receives it for; a signed-in user gets the referral error event and the code is
                // discarded.
                val code = pendingDeepLink.referralCode
                if (viewModel.userRepository.currentUser.value != null) {
                    viewModel.onEvent(FanReferralErrorEvent)
                } else {
                    viewModel.onEvent(SignInNavigationSheet(code))
                }
            }
            DeepLink.Cart -> {
                // A snapshot without a cart, or no cart state at all, sends the user to location
                // search instead of the cart.
                val hasCart = cartSnapshot?.cart != null
                val destination = if (hasCart) {
                    ActionOnlyNavDirections(R.id.action_global_cartFragment)
                } else {
                    // Location search gets one argument value here and a different one in
                    // DeliveryLocationSearch below; those two values are the only difference
                    // between the two links.
                    DashboardDirections.actionGlobalFindLocation(3)
                }
                NavigationHelper.navigateTo(navCtrl, destination)
            }
            is DeepLink.ProductDetail -> {
                // The product opens through the view model, tagged with the DEEPLINK origin for
                // analytics.
                viewModel.openProduct(pendingDeepLink.productId, ProductViewOrigin.DEEPLINK)
            }
            DeepLink.LocationSearch -> {
                NavigationHelper.navigateTo(navCtrl,
                    DashboardDirections.actionGlobalFindLocation(3)
                )
            }
            DeepLink.DeliveryLocationSearch -> {
                NavigationHelper.navigateTo(navCtrl,
                    DashboardDirections.actionGlobalFindLocation(1)
                )
            }
            DeepLink.Menu -> {
                viewModel.onEvent(OpenMenuEvent)
            }
            is DeepLink.MenuCategory -> {
                val categoryId = pendingDeepLink.categoryId
                // Every lookup outcome, including any Throwable from reading the cart, becomes one
                // CategoryLookupResult value, so the when below handles all cases in one place.
                val result: CategoryLookupResult = try {
                    val cart = navigator.menuCategoryResolver.cartRepository.currentCart()
                    if (cart == null) {
                        CategoryLookupNoCart
                    } else {
                        // The category is looked up in the current cart's menu, so the same id can
                        // resolve differently from one store's menu to another.
                        val category = cart.menu.findCategoryById(categoryId)
                        if (category == null) CategoryLookupNotFound else CartCategoryState(category)
                    }
                } catch (e: Throwable) {
                    CartErrorState(e)
                }
                // Both a missing category and a lookup error log MENU_CATEGORY_NOT_FOUND and fall
                // back to the full category list; only a missing cart goes to location search
                // instead.
                when (result) {
                    CategoryLookupNotFound -> {
                        Insights.logError(MenuCategoryNotFound.MENU_CATEGORY_NOT_FOUND)
                        NavigationHelper.navigateToAction(navCtrl,
                            R.id.action_dashboardFragment_to_menuCategoriesFragment
                        )
                    }
                    is CartErrorState -> {
                        Insights.logError(MenuCategoryNotFound.MENU_CATEGORY_NOT_FOUND)
                        NavigationHelper.navigateToAction(navCtrl,
                            R.id.action_dashboardFragment_to_menuCategoriesFragment
                        )
                    }
                    CategoryLookupNoCart -> {
                        NavigationHelper.navigateTo(navCtrl,
                            DashboardDirections.actionGlobalFindLocation(3)
                        )
                    }
                    is CartCategoryState -> {
                        val menuCategory = result.category
                        // This shadows the link's categoryId; the bundle carries the id of the
                        // category that was found.
                        val categoryId = menuCategory.id
                        val categoryName = menuCategory.name
                        val backgroundColor = menuCategory.backgroundColor
                        val pdpBackgroundColor = menuCategory.pdpBackgroundColor
                        // The category's name and colors are passed along so the products screen
                        // can style itself, and FROM_DASHBOARD is set to true.
                        val bundle = bundleOf(
                            Pair("CATEGORY_ID", categoryId),
                            Pair("CATEGORY_NAME", categoryName)
                        ).apply {
                            putString("BACKGROUND_COLOR", backgroundColor)
                            putString("PDP_BACKGROUND_COLOR", pdpBackgroundColor)
                            putBoolean("FROM_DASHBOARD", true)
                        }
                        NavigationHelper.navigateWithArgs(navCtrl,
                            R.id.action_dashboardFragment_to_menuProductsFragment,
                            bundle
                        )
                    }
                }
            }
            is DeepLink.MenuTopCategory -> {
                val topCategoryId = pendingDeepLink.topCategoryId
                // Same pattern as MenuCategory, but the link's id is matched against each top
                // category's productType instead of an id.
                val result: TopCategoryLookupResult = try {
                    val cart = navigator.topCategoryResolver.cartRepository.currentCart()
                    if (cart != null) {
                        // firstOrNull takes the first match, so if two top categories share a
                        // productType, the earlier one wins.
                        val topCategory = cart.menu.topCategories.firstOrNull { it.productType == topCategoryId }
                        if (topCategory == null) TopCategoryLookupNotFound else CartCategoryResult(topCategory)
                    } else {
                        TopCategoryLookupNoCart
                    }
                } catch (e: Throwable) {
                    CartErrorResult(e)
                }
                when (result) {
                    TopCategoryLookupNotFound -> {
                        Insights.logError(MenuTopCategoryNotFound.MENU_TOP_CATEGORY_NOT_FOUND)
                        NavigationHelper.navigateToAction(navCtrl,
                            R.id.action_dashboardFragment_to_menuCategoriesFragment
                        )
                    }
                    is CartErrorResult -> {
                        Insights.logError(MenuTopCategoryNotFound.MENU_TOP_CATEGORY_NOT_FOUND)
                        NavigationHelper.navigateToAction(navCtrl,
                            R.id.action_dashboardFragment_to_menuCategoriesFragment
                        )
                    }
                    TopCategoryLookupNoCart -> {
                        NavigationHelper.navigateTo(navCtrl,
                            DashboardDirections.actionGlobalFindLocation(3)
                        )
                    }
                    is CartCategoryResult -> {
                        val topCategory = result.category
                        // Unlike the not-found case, which opens the category list without
                        // arguments, a found top category opens it with PRODUCT_TYPE set.
                        val bundle = bundleOf(
                            Pair("PRODUCT_TYPE", topCategory.productType)
                        )
                        NavigationHelper.navigateWithArgs(navCtrl,
                            R.id.action_dashboardFragment_to_menuCategoriesFragment,
                            bundle
                        )
                    }
                }
            }
            DeepLink.FavoriteOrders -> {
                // This link only sends a NoOpEvent, so it causes no navigation of its own.
                viewModel.onEvent(NoOpEvent)
            }
            DeepLink.Preferences -> {
                // When the preference center flag is off, the link is dropped; it was already
                // cleared from the holder, so it will not come back.
                val prefEnabled = navigator.featureFlags.isEnabled(FeatureFlag.PreferenceCenterEnabled)
                if (prefEnabled) {
                    val bundle = Bundle().apply { putString("deepLink", "preferences") }
                    NavigationHelper.navigateWithArgs(navCtrl,
                        R.id.action_dashboardFragment_to_myDqFragment,
                        bundle
                    )
                }
            }
        }
    }

    fun navigateToLocationSearch(showDeliveryFlow: Boolean?) {
        // An explicit value is used as given; only null makes the choice depend on the cart.
        val resolvedShowDeliveryFlow = showDeliveryFlow ?: run {
            val cartState = if (dashboardViewModel.cartState.value != null) dashboardViewModel.cartState.value else null
            // The result is true unless the cart is a dispatch cart: with no cart state, no cart
            // or a non-dispatch cart it is true, and with a dispatch cart it is false.
            cartState?.cart?.isDispatch() != true
        }
        // The default search type is always used; only the delivery flag changes between calls.
        val action = ActionGlobalFindLocationNavigation(FindLocationMapSearchType.Default, resolvedShowDeliveryFlow)
        NavigationHelper.navigateTo(findNavController(), action)
    }

    /**
     * A promo's secondary button: logs the click with the button's text, then opens the secondary promo modal,
     * which loads the promo its title names.
     */
    fun onSecondaryPromoClick(secondaryPromo: SecondaryPromo, ctaText: String?, promoType: PromoType) {
        // A null title or CTA text is logged as an empty string, so the tracker never gets null.
        menuRepository.logSecondaryPromoClick(secondaryPromo.title ?: "", ctaText ?: "", promoType)
        // Unlike the SecondaryPromo deep link, which passes only the title, this passes the promo
        // object itself along with its title.
        NavigationHelper.navigateTo(findNavController(), DashboardToSecondaryPromoAction(secondaryPromo.title, secondaryPromo))
    }
}
