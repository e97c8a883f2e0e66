/*
 * Shows the cart as Compose content and turns one-shot flags in its arguments into cart view model
 * events. On view creation it checks reorder success first, then missing items, then
 * favorite-reorder success. It removes the flag or clears the arguments once handled, so a later
 * view of this fragment does not resend the event. It then listens for order-type results on its
 * child fragment manager, and its public methods let the content navigate.
 */
package com.selnonex.dairyqueen.features.cart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.cart2.CartContentLambda
import app.cart2.CartResultListener
import app.cart2.CartViewModel
import app.cart2.FavoriteReorderSuccess
import app.cart2.MissingItems
import app.cart2.ReorderSuccess
import app.di2.ActivityViewStates
import app.events.DragEventHolder
import app.navigation.HiltBaseFragment
import androidx.navigation.fragment.findNavController
import app.cart3.CartItem
import com.selnonex.dairyqueen.common.domain.loyalty.Redeemable
import com.selnonex.dairyqueen.common.domain.menu.MenuProduct
import com.selnonex.dairyqueen.common.domain.productdetail.OptionChoicePair
import com.selnonex.dairyqueen.production.R
import theme.ThemeState
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CartFragment : HiltBaseFragment(8) {
    /**
     * Scoped to this fragment rather than its view, so it outlives view recreation; the content
     * reaches it through viewModel.
     */
    private val cartViewModel: CartViewModel by viewModels()
    private val orderViewModel: ActivityViewStates by activityViewModels()
    private val fragmentResultListener = DragEventHolder(8)

    @Inject
    lateinit var viewModelFactory: ThemeState

    /** The injected theme, under the name the cart's content reads. */
    val getSelectedTheme: ThemeState
        get() = viewModelFactory

    /** The cart's view model, under the name the cart's content reads. */
    val viewModel: CartViewModel
        get() = cartViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attached once per fragment instance in onCreate, before any view exists, rather than on
        // each view creation.
        fragmentResultListener.attach(parentFragmentManager)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        setContent {
            // The merged content lambda, run with the composition's own composer (body 0: theme, then the cart).
            CartContentLambda(this@CartFragment, 0).invoke(h3.s_2.of(currentComposer), 0)
        }
    }

    override fun onStop() {
        super.onStop()
        // The view model is told each time the fragment stops, including when the app goes to the
        // background.
        cartViewModel.onStopped()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing arguments bundle or key reads as false, so a cart opened without flags sends
        // no event.
        val reorderSuccessful = arguments?.getBoolean(REORDER_SUCCESSFUL) ?: false
        if (reorderSuccessful) {
            arguments?.remove(REORDER_SUCCESSFUL)
            cartViewModel.onEvent(ReorderSuccess)
        } else {
            val missingItems = arguments?.getBoolean(MISSING_ITEMS) ?: false
            if (missingItems) {
                arguments?.remove(MISSING_ITEMS)
                val favoriteOrderName = arguments?.getString(FAVORITE_ORDER_NAME)
                // All three branches below send this same value, so the favorite name does not
                // change the event either.
                val event = MissingItems
                if (favoriteOrderName != null) {
                    val favoriteOrderId = arguments?.getString(FAVORITE_ORDER_ID)
                    // The same event is sent whether or not a favorite order ID is present.
                    if (favoriteOrderId != null) {
                        cartViewModel.onEvent(event)
                    } else {
                        cartViewModel.onEvent(event)
                    }
                } else {
                    cartViewModel.onEvent(event)
                }
                // Clearing drops every key, the favorite name and ID included.
                arguments?.clear()
            } else {
                val favoriteReorderSuccessful =
                    arguments?.getBoolean(FAVORITE_REORDER_SUCCESSFUL) ?: false
                // Example: true, name "Usual" and ID "42" send FavoriteReorderSuccess("Usual");
                // with the ID absent nothing is sent, but the arguments are still cleared below.
                if (favoriteReorderSuccessful) {
                    val favoriteOrderName = arguments?.getString(FAVORITE_ORDER_NAME)
                    if (favoriteOrderName != null) {
                        val favoriteOrderId = arguments?.getString(FAVORITE_ORDER_ID)
                        if (favoriteOrderId != null) {
                            cartViewModel.onEvent(
                                FavoriteReorderSuccess(
                                    arguments?.getString(FAVORITE_ORDER_NAME).orEmpty()
                                )
                            )
                        }
                    }
                    arguments?.clear()
                }
            }
        }
        // A result reaches this listener only when it is set under the same key on this fragment's
        // child fragment manager. The viewLifecycleOwner removes the listener when the view is
        // destroyed, and each new view registers it again.
        childFragmentManager.setFragmentResultListener(
            "OrderTypeChangedKey",
            viewLifecycleOwner,
            CartResultListener(this, 0)
        )
        childFragmentManager.setFragmentResultListener(
            "NeedsConfirmationKey",
            viewLifecycleOwner,
            CartResultListener(this, 1)
        )
    }

    /**
     * The reference "onNavigateToEditItem": the cart line opens in the product detail for editing, with the line's
     * quantity (the product's quantityImmutable), id, its chosen options (the [options] that are option-choice pairs) and isEdit set (the product detail's
     * arguments, ProductDetailFragmentArgs).
     */
    fun onNavigateToEditItem(item: CartItem, product: MenuProduct, options: List<*>) {
        val args = Bundle()
        // The product carries the line's count; for example, a line of 3 opens with
        // quantityImmutable 3.
        args.putParcelable("menuProduct", product.copy(quantityImmutable = item.quantity))
        args.putString("cartItemId", item.id)
        // Elements that are not OptionChoicePair are dropped; an empty list gives an empty array.
        args.putParcelableArray("optionIds", options.filterIsInstance<OptionChoicePair>().toTypedArray())
        args.putBoolean("isEdit", true)
        findNavController().navigate(R.id.product_detail_navigation, args)
    }

    /** The reference "onNavigateToRewardOrDeal": a reward opens the rewards, a deal the deals. */
    fun onNavigateToRewardOrDeal(redeemable: Redeemable) {
        // isReward true goes to the rewards action, anything else to the deals action.
        findNavController().navigate(if (redeemable.isReward) R.id.action_global_rewards else R.id.action_global_deals)
    }

    companion object {
        const val REORDER_SUCCESSFUL = "REORDER_SUCCESSFUL"
        const val MISSING_ITEMS = "missingItems"
        const val FAVORITE_REORDER_SUCCESSFUL = "FAVORITE_REORDER_SUCCESSFUL"
        const val FAVORITE_ORDER_NAME = "FAVORITE_ORDER_NAME"
        const val FAVORITE_ORDER_ID = "FAVORITE_ORDER_ID"
    }
}
