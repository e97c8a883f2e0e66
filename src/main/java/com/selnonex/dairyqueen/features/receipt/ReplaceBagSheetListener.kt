package com.selnonex.dairyqueen.features.receipt

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.cart2.CartAlreadyInProgress
import app.cart2.OrderAgainViewModel
import app.compose3.ItemListener
import app.compose3.TwoButtonBottomSheet
import com.selnonex.dairyqueen.R
import theme.ThemeState

/**
 * The receipt's "replace your current bag?" sheet, asked when "Order again" finds a bag with items (the compiled
 * receipt's kind 15 with its BottomSheetListener kind 2, as the recent orders' ActionCallback kind 19): "yes,
 * continue to reorder" (the primary button, onEdit) closes the sheet and reorders [state]'s order as a retried
 * request, which replaces the bag; "no, keep current order" (onDelete) closes the sheet and keeps the bag as it is.
 */
class ReplaceBagSheetListener(
    private val viewModel: OrderAgainViewModel,
    private val state: CartAlreadyInProgress,
) : ItemListener {
    override fun onEdit(twoButtonBottomSheet: TwoButtonBottomSheet) {
        viewModel.reorder(state.order, true)
        twoButtonBottomSheet.l()
    }

    override fun onDelete(twoButtonBottomSheet: TwoButtonBottomSheet) {
        twoButtonBottomSheet.l()
    }

    /** Shows the sheet over [fragment] (the receipt, or the home's recent orders) with the receipt's texts. */
    fun show(fragment: Fragment, appSettings: ThemeState) {
        TwoButtonBottomSheet(this, appSettings.theme).apply {
            arguments = bundleOf(
                "titleKey" to fragment.getString(R.string.receipt_replace_current_bag),
                "subTitleKey" to fragment.getString(R.string.receipt_you_currently_have_items_in_your_bag),
                "primaryButtonKey" to fragment.getString(R.string.receipt_yes_continue_to_reorder),
                "secondaryButtonKey" to fragment.getString(R.string.receipt_no_keep_current_order),
            )
        }.show(fragment.childFragmentManager, "ComposeTwoButtonBottomSheet")
    }
}
