/*
 * Exposes promo UI state as a StateFlow and looks up one promo by title through the repository.
 * The flow comes from CombineFlowSources over the saved state and this view model. It is shared in
 * viewModelScope under BaseViewModel.sharingStarted and holds LoadedDealsState until its first
 * emission.
 */
package app.ui.dispatch

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.livedata.SingleEventLiveData
import base.BaseViewModel
import com.selnonex.dairyqueen.common.domain.dashboard.SecondaryPromo
import app.deals.ui.CombineFlowSources
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn

internal class SecondaryPromoViewModel(
    savedStateHandle: SavedStateHandle,
    activityViewState: SingleEventLiveData,
    private val repository: SecondaryPromoRepository
) : BaseViewModel(activityViewState) {

    val uiState: StateFlow<PromoUiState>

    init {
        val stateFlows = CombineFlowSources(savedStateHandle, this, null, 13)
        uiState = (flow(stateFlows) as kotlinx.coroutines.flow.Flow<PromoUiState>).stateIn(
            viewModelScope,
            BaseViewModel.sharingStarted,
            LoadedDealsState
        )
    }

    /**
     * A missing promo becomes NoPromo; otherwise only headline and body are kept in PromoContent,
     * and the title is dropped.
     */
    internal suspend fun loadPromo(title: String): PromoUiState {
        val promo: SecondaryPromo = repository.fetchPromoByTitle(title)
            ?: return NoPromo
        return PromoContent(
            promo.headline,
            promo.body
        )
    }
}
