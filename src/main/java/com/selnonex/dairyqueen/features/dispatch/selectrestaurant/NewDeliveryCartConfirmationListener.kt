package com.selnonex.dairyqueen.features.dispatch.selectrestaurant

import app.checkout.errors.NewCartCreationConfirmationNeeded
import app.compose3.ItemListener
import app.compose3.TwoButtonBottomSheet

/**
 * The delivery restaurant selection's "change location" sheet, shown while a cart is in progress: the
 * primary button creates the new delivery cart at the event's restaurant (scheduled ahead when the
 * event says so), replacing the one in progress; the secondary one just closes the sheet.
 */
class NewDeliveryCartConfirmationListener(
    private val fragment: DispatchRestaurantSelectionFragment,
    private val event: NewCartCreationConfirmationNeeded,
) : ItemListener {
    override fun onEdit(twoButtonBottomSheet: TwoButtonBottomSheet) {
        fragment.viewModel.createCart(event.restaurant, null, event.isScheduleAhead)
        twoButtonBottomSheet.dismiss()
    }

    override fun onDelete(twoButtonBottomSheet: TwoButtonBottomSheet) {
        twoButtonBottomSheet.dismiss()
    }
}
