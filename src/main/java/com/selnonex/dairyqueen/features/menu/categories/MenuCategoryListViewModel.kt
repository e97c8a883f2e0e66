/*
 * Passes the cart repository's live cart data to the category list screen and hands the activity
 * view state to the base view model.
 */
package com.selnonex.dairyqueen.features.menu.categories

import cg.CartRepository
import mg.RaldaNoUseCase
import qf.ActivityViewState
import sg.SingleLiveEvent
import ye.BaseViewModel

class MenuCategoryListViewModel(
    activityViewState: SingleLiveEvent<ActivityViewState>,
    cartRepository: CartRepository,
    private val raldaNoUseCase: RaldaNoUseCase
) : BaseViewModel(activityViewState) {

    val cartLiveData = cartRepository.cartLiveData

}
