/*
 * Backs the sign-in navigation sheet with a one-shot event channel and the remembered-sign-in
 * flag, and resets the repository session when created.
 */
package com.selnonex.dairyqueen.features.signin

import bf.SharedPreferenceManager
import cg.UserRepository
import lj.SignInUiEvent
import mg.SignInUseCase
import qf.ActivityViewState
import sg.SingleLiveEvent
import ye.BaseViewModel

class SignInNavigationBottomSheetViewModel(
    activityViewState: SingleLiveEvent<ActivityViewState>,
    private val userRepository: UserRepository,
    private val signInUseCase: SignInUseCase,
    private val sharedPreferenceManager: SharedPreferenceManager
) : BaseViewModel(activityViewState) {

    val events = SingleLiveEvent<SignInUiEvent>()

    /**
     * Read once at construction, so later preference changes are not seen.
     */
    val isRemembered = sharedPreferenceManager.isRemembered()

    init {
        userRepository.session.reset()
    }
}
