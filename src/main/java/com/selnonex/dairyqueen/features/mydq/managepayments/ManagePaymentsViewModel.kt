/*
 * Fetches the user's billing accounts from the repository when the view model is created and
 * publishes them through the billingAccounts LiveData for the screen to observe. A failure is
 * handed to showError from the base view model.
 */
package com.selnonex.dairyqueen.features.mydq.managepayments

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cg.UserRepository
import kotlinx.coroutines.launch
import of.BillingAccount
import qf.ActivityViewState
import sg.SingleLiveEvent
import ye.BaseViewModel

class ManagePaymentsViewModel(
    activityViewState: SingleLiveEvent<ActivityViewState>,
    val userRepository: UserRepository
) : BaseViewModel(activityViewState) {

    var billingAccounts = MutableLiveData<List<BillingAccount>>()

    init {
        initBillingAccounts()
    }

    /**
     * Can be called again to reload; because clearError runs inside runCatching, a throw from it
     * also goes to onFailure.
     */
    fun initBillingAccounts() {
        viewModelScope.launch {
            runCatching {
                clearError()
                userRepository.fetchBillingAccounts()
            }.onSuccess { billingAccountList ->
                hideLoading()
                // viewModelScope runs on the main dispatcher, so value can be set directly instead
                // of posted.
                billingAccounts.value = billingAccountList
            }.onFailure { throwable ->
                showError(throwable)
            }
        }
    }
}
