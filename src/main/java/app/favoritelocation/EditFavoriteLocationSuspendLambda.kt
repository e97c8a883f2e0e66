/*
 * Runs the view model's location-enabled check: index 0 launches it in viewModelScope, while any
 * other index calls it directly within invokeSuspend.
 */
package app.favoritelocation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class EditFavoriteLocationSuspendLambda(
    private val caseIndex: Int,
    private val viewModel: NearbyLocationsViewModel,
) {
    fun invokeSuspend() {
        when (caseIndex) {
            0 -> {
                viewModel.viewModelScope.launch {
                    viewModel.checkLocationEnabled()
                }
            }
            else -> {
                viewModel.checkLocationEnabled()
            }
        }
    }
}
