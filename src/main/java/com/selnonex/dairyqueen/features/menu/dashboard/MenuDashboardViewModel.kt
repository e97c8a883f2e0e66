/*
 * Passes the cart repository's live cart data to the menu dashboard screen through the base view
 * model.
 */
package com.selnonex.dairyqueen.features.menu.dashboard

import cg.CartRepository
import qf.ActivityViewState
import sg.SingleLiveEvent
import ye.BaseViewModel

class MenuDashboardViewModel(
    activityViewState: SingleLiveEvent<ActivityViewState>,
    cartRepository: CartRepository
) : BaseViewModel(activityViewState) {

    val cartLiveData = cartRepository.cartLiveData
}
