/*
 * Adapts the map content to a caller that passes every callback as an untyped value, followed by a
 * composer and changed flags. Each callback is cast to its function type inside a composable
 * lambda. That lambda is then invoked directly with the composer ComposeBridge.real returns for
 * the one passed in.
 */
package com.selnonex.dairyqueen.features.findalocation.map

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel
import h3.ComposeBridge

/**
 * The map screen's content (FindLocationMapComposables.kt) in the form its compiled caller
 * (FindLocationMapScreenLambda) calls it: the arguments, then the composer and the changed flags.
 */
@Suppress("UNCHECKED_CAST")
object FindLocationMapComposables {
    @JvmStatic
    fun FindLocationMapContent(
        viewModel: FindLocationMapViewModel,
        content: Boolean,
        onNavigateBack: Any?,
        onClickFilterAction: Any?,
        onClickSearchBar: Any?,
        onEnableLocationPermissionsClick: Any?,
        onClickRestaurantDetails: Any?,
        onLocationSelected: Any?,
        onHandleMissingItems: Any?,
        onConfirmLocationChange: Any?,
        composer: Any,
        changed: Int,
    ) {
        // The caller's changed flags are not forwarded; the body is invoked with 0 at the end. An
        // argument whose value is not a function of the expected arity fails its cast when the
        // body runs.
        val body: @Composable () -> Unit = {
            com.selnonex.dairyqueen.features.findalocation.map.FindLocationMapContent(
                viewModel,
                content,
                onNavigateBack as () -> Unit,
                onClickFilterAction as () -> Unit,
                onClickSearchBar as () -> Unit,
                onEnableLocationPermissionsClick as () -> Unit,
                onClickRestaurantDetails as (RestaurantDisplayModel) -> Unit,
                onLocationSelected as (Boolean) -> Unit,
                onHandleMissingItems as (List<String>) -> Unit,
                onConfirmLocationChange as (RestaurantDisplayModel) -> Unit,
            )
        }
        (body as (Composer, Int) -> Unit).invoke(ComposeBridge.real(composer), 0)
    }
}
