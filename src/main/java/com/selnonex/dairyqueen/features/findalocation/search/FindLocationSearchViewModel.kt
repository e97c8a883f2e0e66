/*
 * Runs place searches and publishes the outcome as a ListState through LiveData, starting in
 * Loading. Each queryPlaces call takes a fresh id. A search's result or failure is written only if
 * no later call has happened, so an older, slower search cannot overwrite a newer one.
 */
package com.selnonex.dairyqueen.features.findalocation.search

import ag.PlacesRepository
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nf.SearchAddress
import sg.ActivityViewState
import ye.BaseViewModel

class FindLocationSearchViewModel(
    activityViewState: ActivityViewState,
    private val placesRepository: PlacesRepository
) : BaseViewModel(activityViewState) {

    val listState = MutableLiveData<ListState>()

    /**
     * Counts queryPlaces calls. Each launched search compares its own id with this value before
     * writing listState.
     */
    private var latestQueryId = 0

    init {
        listState.setValue(ListState.Loading)
    }

    fun queryPlaces(query: String?) {
        // The id is bumped even for null or short queries, so shortening the text also discards a
        // pending search. For example, call 1 with "abc" launches, then call 2 with "ab" sets
        // Loading; when call 1 finishes, 1 != 2 and its result is dropped.
        val queryId = ++latestQueryId
        // Searches only start once the query has at least three characters
        if (null != query && query.length >= 3) {
            // Main.immediate keeps the id check and setValue on the main thread, which
            // LiveData.setValue requires.
            CoroutineScope(Dispatchers.Main.immediate).launch {
                try {
                    val radarAddresses = placesRepository.searchPlaces(query)
                    // A null repository result becomes Addresses(null), which the controller
                    // renders as no rows.
                    val addresses = radarAddresses?.map {
                        SearchAddress(
                            LatLng(it.geometry.latitude, it.geometry.longitude),
                            it.address,
                            it.distance
                        )
                    }

                    if (queryId == latestQueryId) listState.setValue(ListState.Addresses(addresses))
                } catch (throwable: Throwable) {
                    ap.a_2.a.c(throwable)
                    // A failed search that is still current drops the list back to Loading.
                    if (queryId == latestQueryId) {
                        setErrorMessage(null)
                        listState.setValue(ListState.Loading)
                    }
                }
            }
        } else {
            listState.setValue(ListState.Loading)
        }
    }

    sealed class ListState {
        object Loading : ListState()
        data class Addresses(val addresses: List<SearchAddress>?) : ListState()
    }
}
