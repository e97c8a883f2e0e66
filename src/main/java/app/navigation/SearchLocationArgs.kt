package app.navigation

import androidx.lifecycle.SavedStateHandle
import app.searchflow.FindSearchLocationFragmentArgs
import com.selnonex.dairyqueen.features.searchlocation.SearchOrigin

/**
 * The search-location screen's plain navigation arguments read from its saved state, as
 * FindSearchLocationFragmentArgs.fromBundle reads them from a bundle: a missing or null
 * "searchOrigin" throws IllegalArgumentException, so the caller can fall back to the typed route.
 */
fun searchLocationArgs(savedStateHandle: SavedStateHandle): FindSearchLocationFragmentArgs {
    if (!savedStateHandle.contains("searchOrigin")) {
        throw IllegalArgumentException("Required argument \"searchOrigin\" is missing and does not have an android:defaultValue")
    }
    val searchOrigin = savedStateHandle.get<SearchOrigin>("searchOrigin")
        ?: throw IllegalArgumentException("Argument \"searchOrigin\" is marked as non-null but was passed a null value.")
    return FindSearchLocationFragmentArgs(searchOrigin)
}
