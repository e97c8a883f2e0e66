/*
 * Shows the profile editing screen in Compose, using a ProfileViewModel shared at activity scope.
 * A fragment result under "EditFavoriteLocation" brings back a Restaurant. A non-null one replaces
 * the user's favorite store number and the displayed restaurant in the view model state, and is
 * also stored as favoriteRestaurant.
 */
package com.selnonex.dairyqueen.features.mydq.editprofile

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.g3_2
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.selnonex.dairyqueen.common.domain.restaurants.Restaurant
import javax.inject.Inject
import kotlinx.coroutines.flow.update
import app.renlavik.MyDqStateHolder
import app.navigation.HiltBaseFragment
import profile.ProfileViewModel
import results.FragmentResults
import theme.ThemeState

class EditProfileScreenFragment : HiltBaseFragment(13) {
    /**
     * Its owner is requireActivity(), so every fragment in the same activity gets this same
     * instance.
     */
    private val viewModel: ProfileViewModel by viewModels({ requireActivity() })
    private val restaurantViewModel: MyDqStateHolder by activityViewModels()

    /**
     * Injected field that the Compose content receives as themeState.
     */
    @Inject
    lateinit var featureStore: ThemeState

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Applies the favorite location chosen on the edit-location screen to the profile state.
        FragmentResults.setResultListener(
            this,
            "EditFavoriteLocation"
        ) { _, bundle ->
            val restaurant = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Uses the typed call on API 33 and later and the untyped call with a cast on
                // older versions; both give null when the key is missing.
                bundle.getParcelable(
                    "FavoriteLocationId",
                    Restaurant::class.java
                )
            } else {
                bundle.getParcelable(
                    "FavoriteLocationId",
                ) as Restaurant?
            }
            val profileViewModel = viewModel
            // A null or missing restaurant leaves the profile state untouched.
            if (restaurant != null) {
                // update swaps in the new state atomically. If user is null it stays null, while
                // the display restaurant is still set from the mapper.
                profileViewModel.state.update { state ->
                    state.copy(
                        user = state.user?.copy(
                            favoriteStoreNumbers = restaurant.locationId,
                        ),
                        restaurant = profileViewModel.restaurantMapper.toDisplayModel(restaurant),
                    )
                }
                // Kept apart from the state flow, so it and the state both reflect the same pick.
                profileViewModel.favoriteRestaurant = restaurant
            }
        }
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(g3_2.a)
            setContent {
                EditProfileScreenNavHost(
                    navController = findNavController(),
                    themeState = featureStore,
                    profileViewModel = viewModel,
                )
            }
        }
    }
}
