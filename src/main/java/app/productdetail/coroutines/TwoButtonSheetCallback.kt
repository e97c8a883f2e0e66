/*
 * Handles the buttons of the confirmation sheets that LocationDetailActions2 shows. Kind 0 belongs
 * to the favorite-store sheet and any other kind to the change-location sheet. onDelete only calls
 * sheet.l(), for either kind, while onEdit first starts the chosen action in the view model's
 * scope.
 */
package app.productdetail.coroutines

import androidx.lifecycle.viewModelScope
import app.compose3.ItemListener
import app.compose3.TwoButtonBottomSheet
import com.selnonex.dairyqueen.common.domain.restaurants.Restaurant
import com.selnonex.dairyqueen.features.locationdetail.LocationDetailFragment
import kotlinx.coroutines.launch

class TwoButtonSheetCallback(
    val fragment: LocationDetailFragment,
    val restaurant: Restaurant,
    val kind: Int,
) : ItemListener {
    override fun onDelete(sheet: TwoButtonBottomSheet) {
        when (kind) {
            0 -> {
                sheet.l()
            }

            else -> {
                sheet.l()
            }
        }
    }

    override fun onEdit(sheet: TwoButtonBottomSheet) {
        when (kind) {
            0 -> {
                val viewModel = fragment.getViewModel()
                // launch returns at once, so sheet.l() runs before the update finishes; the job
                // lives in viewModelScope and is cancelled only when the ViewModel is cleared, not
                // when the sheet goes away.
                viewModel.viewModelScope.launch(
                    block = { viewModel.changeFavoriteLocation(restaurant) },
                )
                sheet.l()
            }

            else -> {
                // This branch launches the location change and then calls sheet.l(), like kind
                // 0.
                val viewModel = fragment.getViewModel()
                viewModel.viewModelScope.launch(
                    block = PdpSuspendLambda(
                        viewModel,
                        restaurant,
                        null,
                    ),
                )
                sheet.l()
            }
        }
    }


}
