/*
 * Passes the cart repository's live cart data to the product list screen, exposes the shared
 * preference manager and keeps the use case private to the view model.
 */
package com.selnonex.dairyqueen.features.menu.products

import bf.SharedPreferenceManager
import cg.CartRepository
import mg.RaldaNoUseCase
import qf.ActivityViewState
import sg.SingleLiveEvent
import ye.BaseViewModel

class MenuProductsViewModel(
    activityViewState: SingleLiveEvent<ActivityViewState>,
    cartRepository: CartRepository,
    val sharedPrefs: SharedPreferenceManager,
    private val raldaNoUseCase: RaldaNoUseCase
) : BaseViewModel(activityViewState) {

    val cartLiveData = cartRepository.cartLiveData
}
