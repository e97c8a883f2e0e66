/*
 * Holds everything the favorite-location layouts draw and the callbacks they fire.
 * SelectFavoriteLocationScreen builds a new instance on each recomposition, and backIcon and
 * headerImg fall back to fixed drawables when no value is given.
 */
package app.favorites.nav

import androidx.compose.material3.SnackbarHostState
import app.location.search.SearchBarState
import app.ui.deals.LocationContentState
import com.selnonex.dairyqueen.production.R

data class SelectFavoriteLocationScreenState(
    val isLoading: Boolean,
    val snackbarState: SnackbarHostState,
    // Drawable resource ids
    val backIcon: Int = R.drawable.ic_back,
    val backContentDesc: String,
    val headerImg: Int = R.drawable.img_dq_rewards_horizontal_rebrand,
    val headerText: String,
    val headerSubText: String,
    val searchBarState: SearchBarState,
    val locationContent: LocationContentState,
    val saveButtonText: String,
    val onSaveButtonClick: () -> Unit,
    val onBackClicked: () -> Unit,
)
