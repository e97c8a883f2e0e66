/*
 * Passes the cart repository's live cart data to the category tab screen and exposes the shared
 * preference manager to callers.
 */
package com.selnonex.dairyqueen.features.menu.categories

import bf.SharedPreferenceManager
import cg.CartRepository
import qf.ActivityViewState
import sg.SingleLiveEvent
import ye.BaseViewModel

class MenuCategoryTabViewModel(
    activityViewState: SingleLiveEvent<ActivityViewState>,
    cartRepository: CartRepository,
    val sharedPrefs: SharedPreferenceManager,
) : BaseViewModel(activityViewState) {

    val cartLiveData = cartRepository.cartLiveData
}
