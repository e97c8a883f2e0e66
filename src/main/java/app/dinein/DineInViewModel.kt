/*
 * Holds the dine-in screen's state: the restaurant picked by the last lookup, a UI state flow and
 * a list of one-shot events, each exposed read-only. refreshLocation starts a lookup through
 * DineInLoadCoroutine, which writes the storage flow. Events are appended with addEventToList and
 * removed with dismissEvent, and both use compare-and-set retry loops so concurrent updates are
 * not lost.
 */
package app.dinein

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import app.account.CartRepository
import carts.ApiClient
import com.selnonex.dairyqueen.common.domain.restaurants.Restaurant
import com.selnonex.dairyqueen.common.domain.restaurants.RestaurantDisplayMapper
import errors.UserErrorMessageProvider
import identity.IdGenerator
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.livedata.SingleEventLiveData

class DineInViewModel(
    activityViewState: SingleEventLiveData,
    val locationSource: RestaurantLookup,
    val cartRepository: CartRepository,
    val restaurantRepository: ApiClient,
    val idGenerator: IdGenerator,
    val radarAdapter: RestaurantDisplayMapper,
    val userErrorMessageProvider: UserErrorMessageProvider
) : BaseViewModel(activityViewState) {
    /**
     * Set by a lookup that found a restaurant and read by cart creation; it stays null until then.
     */
    var selectedRestaurant: Restaurant? = null
    val storage: MutableStateFlow<DineInUiState> = MutableStateFlow(DineInUiState.Empty)
    val uiStateFlow: StateFlow<DineInUiState> = storage.asStateFlow()
    /**
     * Events keep insertion order, and new ones are appended at the end.
     */
    val eventsState: MutableStateFlow<List<DineInBaseModel>> = MutableStateFlow(emptyList())
    val eventsFlow: StateFlow<List<DineInBaseModel>> = eventsState.asStateFlow()

    /**
     * If another event lands between the read and the write, the loop re-reads the list, gives
     * this event a new id and appends it to the larger list instead of overwriting it.
     */
    fun addEventToList(event: DineInBaseModel) {
        var value: List<DineInBaseModel>
        do {
            value = eventsState.value
            // A fresh key lets dismissEvent remove exactly this event.
            event.title = idGenerator.newId()
        } while (!eventsState.compareAndSet(value, value + event))
    }

    /**
     * The UI state is reset to Empty before the lookup starts, so observers drop the previous
     * result until the new one is published.
     */
    fun refreshLocation() {
        var value: DineInUiState
        do {
            value = storage.value
        } while (!storage.compareAndSet(value, DineInUiState.Empty))
        // The lookup runs in viewModelScope and is cancelled together with the view model.
        viewModelScope.launch { DineInLoadCoroutine(this@DineInViewModel, 0).run() }
    }

    /**
     * Every event whose title differs is kept, so all entries sharing the given title are removed.
     * An unknown title leaves the list's content unchanged.
     */
    fun dismissEvent(event: DineInBaseModel) {
        var value: List<DineInBaseModel>
        var update: ArrayList<DineInBaseModel>
        do {
            value = eventsState.value
            update = ArrayList()
            for (item in value) {
                if (item.title != event.title) {
                    update.add(item)
                }
            }
        } while (!eventsState.compareAndSet(value, update))
    }

    /** Cart creation has started: the loading overlay shows. */
    fun showProgress() {
        showLoading()
    }

    fun hideProgress() {
        hideLoading()
    }
}
