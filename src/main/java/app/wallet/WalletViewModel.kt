package app.wallet

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.account.UserRepository
import app.base.BaseViewModel
import app.task.CoroutineTask
import app.livedata.SingleEventLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import com.selnonex.dairyqueen.common.domain.checkout.BillingAccount

class WalletViewModel(activityViewState: SingleEventLiveData, val userRepository: UserRepository) : BaseViewModel(activityViewState) {


    val rewardsCache = MutableLiveData<Any?>()

    val rewardsState: MutableStateFlow<Any?> = MutableStateFlow(null)

    /**
     * Read-only view of rewardsState for observers.
     */
    val rewardsStateFlow: StateFlow<Any?> = rewardsState.asStateFlow()


    init {

        // Rewards are requested once on creation. Callers may call loadRewards again later.
        loadRewards()

    }

    fun loadRewards() {

        // The cast lets CoroutineTask be passed as launch's block. Running in viewModelScope ties
        // the work to this view model's lifetime.
        @Suppress("UNCHECKED_CAST")
        viewModelScope.launch(block = CoroutineTask(this, null, 2) as suspend CoroutineScope.() -> Unit)

    }


    /** One-off outcomes of the screen (e.g. [WalletLoadFailed]). */
    val events = sg.SingleLiveEvent<Any>()

    fun sendEvent(event: Any) {
        events.j(event)
    }

    /**
     * Loads the saved cards into rewardsCache; a failure leaves the list as it was and reports
     * [WalletLoadFailed].
     */
    suspend fun loadBillingAccounts() {
        showLoading()
        runCatching { userRepository.fetchBillingAccounts() }
            .onSuccess { rewardsCache.value = it }
            .onFailure { sendEvent(WalletLoadFailed) }
        hideLoading()
    }

    /** The default card's sheet offers delete only; any other card's also offers make-default. */
    fun onCardOptionsClicked(card: BillingAccount) {
        rewardsState.value = if (card.isDefault) DefaultCardOptions(card) else NonDefaultCardOptions(card)
    }

    fun onDismissBottomSheet() {
        rewardsState.value = null
    }

    fun setDefaultBillingAccount(card: BillingAccount) {
        changeBillingAccounts { userRepository.setDefaultBillingAccount(card.accountId) }
    }

    fun deleteBillingAccount(card: BillingAccount) {
        changeBillingAccounts { userRepository.deleteBillingAccount(card.accountId) }
    }

    /** Closes the sheet, runs the change, then reloads the cards so the list shows the server's state. */
    private fun changeBillingAccounts(change: suspend () -> Unit) {
        rewardsState.value = null
        viewModelScope.launch {
            showLoading()
            val result = runCatching { change() }
            hideLoading()
            result.exceptionOrNull()?.let { showError(it) }
            loadBillingAccounts()
        }
    }
}
