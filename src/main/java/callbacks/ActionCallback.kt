package callbacks

import app.cart2.CartAlreadyInProgress
import app.compose3.ItemListener
import app.compose3.TwoButtonBottomSheet
import com.selnonex.dairyqueen.features.recentorders.RecentOrdersFragment

/**
 * The "replace your current bag?" sheet's buttons when a reorder from the recent orders screen finds a cart in
 * progress (kind 19, as RecentOrderActionHandler builds it): "yes, continue to reorder" (the primary button, onEdit)
 * closes the sheet and reorders [state]'s order again as a retried request, which replaces the cart; "no, keep
 * current order" (onDelete) closes the sheet and keeps the cart as it is.
 */
class ActionCallback(
    private val kind: Int,
    private val fragment: RecentOrdersFragment,
    private val state: CartAlreadyInProgress,
) : ItemListener {
    override fun onEdit(twoButtonBottomSheet: TwoButtonBottomSheet) {
        fragment.orderViewModel.reorder(state.order, true)
        twoButtonBottomSheet.l()
    }

    override fun onDelete(twoButtonBottomSheet: TwoButtonBottomSheet) {
        twoButtonBottomSheet.l()
    }
}
