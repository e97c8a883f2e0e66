/*
 * Routes recent-orders screen events to navigation or reordering, chosen by the integer fixed at
 * construction. Each branch casts its argument to the type it expects, so a mismatched argument
 * throws ClassCastException. Cart states pick between opening the cart and asking, through a
 * bottom sheet, whether to replace the current bag; orders open the receipt or confirmation
 * screen, or start a reorder on the fragment's order view model.
 */
package app.recentorders

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.compose3.TwoButtonBottomSheet
import callbacks.ActionCallback
import app.cart2.CartAlreadyInProgress
import app.cart2.CartStateBase
import app.cart2.EmptyCartState
import app.cart2.IdleCartState
import com.selnonex.dairyqueen.common.domain.order.Order
import com.selnonex.dairyqueen.features.recentorders.RecentOrdersFragment
import navigation.navigateSafely

/**
 * Action handlers for the recent orders screen Compose.
 *
 * [action] selects the handler: 0 handles a reorder result, 1 opens the receipt,
 * 2 opens the order confirmation, anything else reorders the given order.
 */
class RecentOrderActionHandler(
  private val fragment: RecentOrdersFragment,
  private val action: Int,
) : (Any?) -> Unit {
  override fun invoke(p1: Any?) {
    when (action) {
      0 -> {
        // Any cart state other than the three handled below leaves the screen unchanged.
        when (val state = p1 as CartStateBase) {
          is EmptyCartState -> {
            // An empty cart state counts as success, so the cart opens with the success flag set.
            fragment.navController.navigateSafely(
              com.selnonex.dairyqueen.production.R.id.action_global_cartFragment,
              bundleOf("REORDER_SUCCESSFUL" to true),
            )
          }

          is IdleCartState -> {
            // An idle cart opens the cart flagged for missing items, with no favorite order name.
            fragment.navController.navigateSafely(
              com.selnonex.dairyqueen.production.R.id.action_global_cartFragment,
              bundleOf(
                "missingItems" to true,
                "FAVORITE_ORDER_NAME" to null,
              ),
            )
          }

          is CartAlreadyInProgress -> {
            // With a cart already in progress the user confirms through a two-button sheet; its
            // callback receives this cart state, and the sheet uses the fragment's selected theme.
            TwoButtonBottomSheet(
              ActionCallback(19, fragment, state),
              fragment.getSelectedTheme.theme,
            ).apply {
              // Title, subtitle and button labels are resolved from string resources here, so the
              // sheet receives plain text rather than resource ids.
              arguments = bundleOf(
                "titleKey" to fragment.getString(com.selnonex.dairyqueen.production.R.string.receipt_replace_current_bag),
                "subTitleKey" to fragment.getString(com.selnonex.dairyqueen.production.R.string.receipt_you_currently_have_items_in_your_bag),
              ).apply {
                putString(
                  "primaryButtonKey",
                  fragment.getString(com.selnonex.dairyqueen.production.R.string.receipt_yes_continue_to_reorder),
                )
                putString(
                  "secondaryButtonKey",
                  fragment.getString(com.selnonex.dairyqueen.production.R.string.receipt_no_keep_current_order),
                )
              }
            }.show(fragment.childFragmentManager, "ComposeTwoButtonBottomSheet")
          }
        }
      }

      1 -> {
        // putParcelable only accepts Parcelable values, so Order must implement Parcelable for
        // this branch to compile.
        val order = p1 as Order
        fragment.navController.navigateSafely(
          com.selnonex.dairyqueen.production.R.id.action_global_to_receiptFragment,
          Bundle().apply { putParcelable("order", order) },
        )
      }

      2 -> {
        // The same order argument goes to the confirmation screen under CHECKOUT_ORDER instead.
        val order = p1 as Order
        fragment.navController.navigateSafely(
          com.selnonex.dairyqueen.production.R.id.action_global_to_confirmationFragment,
          bundleOf("CHECKOUT_ORDER" to order),
        )
      }

      else -> {
        // Every other action value, including the 3 the screen content passes, lands here and
        // reorders with false as the second argument.
        fragment.orderViewModel.reorder(p1 as Order, false)
      }
    }
  }

  /**
   * Looks up the NavController at each navigation, so the fragment must still be attached to a
   * navigation host when a callback runs.
   */
  private val RecentOrdersFragment.navController: NavController
    get() = findNavController()
}
