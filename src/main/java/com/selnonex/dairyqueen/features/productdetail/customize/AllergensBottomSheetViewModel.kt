/*
 * Supplies the allergen bottom sheet with its header, legal copy, and nutrition link, read from
 * SharedPreferenceManager when the view model is created. The values are copied into one
 * AllergensLoaded state, so a preference that changes later does not reach an existing instance.
 */
package com.selnonex.dairyqueen.features.productdetail.customize

import androidx.lifecycle.MutableLiveData
import bf.SharedPreferenceManager
import qf.ActivityViewState
import sg.SingleLiveEvent
import ye.BaseViewModel

class AllergensBottomSheetViewModel(
    activityViewState: SingleLiveEvent<ActivityViewState>,
    sharedPreferenceManager: SharedPreferenceManager
) : BaseViewModel(activityViewState) {

    /**
     * Stores allergen data for display
     */
    val allergens = MutableLiveData<AllergensState>()

    init {
        // Uses value rather than postValue, so construction must happen on the main thread;
        // LiveData rejects setValue from other threads.
        allergens.value = AllergensState.AllergensLoaded(
            allergenModalHeader = sharedPreferenceManager.allergenModalHeader,
            allergenDisclosureModalLegalCopy = sharedPreferenceManager.allergenDisclosureModalLegalCopy,
            allergenNutritionPageLinkTitle = sharedPreferenceManager.allergenNutritionPageLinkTitle,
            allergenNutritionPageUrl = sharedPreferenceManager.allergenNutritionPageUrl
        )
    }

    /**
     * There is a single loaded state; any of its four strings may be null when the preference
     * holds nothing.
     */
    sealed class AllergensState {
        data class AllergensLoaded(
            val allergenModalHeader: String?,
            val allergenDisclosureModalLegalCopy: String?,
            val allergenNutritionPageLinkTitle: String?,
            val allergenNutritionPageUrl: String?
        ) : AllergensState()
    }
}
