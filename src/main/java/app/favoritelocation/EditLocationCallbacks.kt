/*
 * Handles the edit-favorite-location screen's callbacks for one fragment, chosen by switchKey: key
 * 0 handles the location search result, key 1 wraps the screen in the fragment's selected theme,
 * and every other key builds the screen itself. Key 1 hands a new EditLocationCallbacks(fragment,
 * 2) to p3.k_2.c as ThemeProvider's content, and key 2's branch calls
 * LocationsState.EditLocationContent. Key 0 acts on the fragment's view model, either replacing
 * its state with a NoRestaurantsFound copy or passing a NearbySearchLambda to a40.k0_2.s; the
 * other keys read that view model's uiState and events and bind callbacks to the fragment and view
 * model.
 */
package app.favoritelocation

import android.os.Bundle
import com.selnonex.dairyqueen.common.domain.restaurants.SearchLocation
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel
import com.selnonex.dairyqueen.features.mydq.editfavoritelocation.EditFavoriteLocationFragment
import h3.o_2
import h3.s_2
import kotlin.reflect.KFunction
import lambdas.BoundFunctionReference
import resultlambdas.LocationSelectedHandler
import app.favoritelocation.DelegatedScreenAction
import theme.DqThemes
import app.ui.deals.m9_2

class EditLocationCallbacks(
    @JvmField val fragment: EditFavoriteLocationFragment,
    @JvmField val switchKey: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (this.switchKey) {
            0 -> {
                // Key 0 takes a result key and a Bundle; any key other than
                // find_location_result_key is ignored and nothing changes.
                val resultKey = p1 as String
                val bundle = p2 as Bundle
                if (resultKey == "find_location_result_key") {
                    val searchLocation = bundle.getParcelable<SearchLocation>("arg_searched_location")
                    val viewModel = fragment.getViewModel()
                    // A missing arg_searched_location parcelable starts no search; instead the
                    // state is replaced with a copy built with NoRestaurantsFound, the value
                    // EditLocationContent matches in its last branch.
                    if (searchLocation == null) {
                        val state = viewModel.state
                        // Retries until the update is applied to the current value
                        while (true) {
                            // Each pass re-reads state.value and builds the copy from it, so the
                            // copy always starts from the latest value read.
                            val value = state.value
                            val updated = EditFavoriteLocationState.copy(
                                value as EditFavoriteLocationState,
                                null,
                                null,
                                NoRestaurantsFound,
                                2,
                            )
                            if (state.g(value, updated)) {
                                break
                            }
                        }
                    } else {
                        // With a location present, a NearbySearchLambda holding the view model and
                        // the searched location is passed to a40.k0_2.s along with
                        // l8.v0_2.k(viewModel).
                        a40.k0_2.s(
                            l8.v0_2.k(viewModel),
                            null,
                            null,
                            NearbySearchLambda(viewModel, searchLocation, null),
                            3,
                        )
                    }
                }
            }
            1 -> {
                val composer = p1 as s_2
                val changed = p2 as Int
                // Keys 1 and up test mask 3 instead of 0x81; the second O argument is false only
                // when the low two bits equal 2, e.g. changed = 2 gives false, while 0 or 1 gives
                // true.
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    val selectedTheme = fragment.getSelectedTheme
                    // The fragment's selected theme surrounds content built from key 2, so
                    // everything the default branch draws sits inside this theme.
                    DqThemes.ThemeProvider(
                        selectedTheme.theme,
                        p3.k_2.c(578678576, EditLocationCallbacks(fragment, 2), composer),
                        composer,
                        48,
                    )
                } else {
                    composer.R()
                }
            }
            else -> {
                val composer = p1 as s_2
                val changed = p2 as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    // uiState must carry an EditFavoriteLocationState and events a List, or the
                    // casts below throw ClassCastException.
                    val uiState = m9_2.c(fragment.getViewModel().uiState, composer)
                    val eventsState = m9_2.c(fragment.getViewModel().events, composer)
                    val state = uiState.value as EditFavoriteLocationState
                    val events = eventsState.value as List<*>

                    // Each callback below is built only when composer.h reports its target changed
                    // or composer.L returns o_2.a, then passed to composer.i0; goBack,
                    // goToAddressSearch, requestLocationPermissions and the location-selected
                    // handler are keyed on the fragment, the other three on the view model.
                    val goBackChanged = composer.h(fragment)
                    var goBackReference = composer.L()
                    val empty = o_2.a
                    if (goBackChanged || goBackReference == empty) {
                        val reference = DelegatedScreenAction(
                            0,
                            fragment,
                            EditFavoriteLocationFragment::class.java,
                            "goBack",
                            "goBack()V",
                            0,
                            28,
                        )
                        composer.i0(reference)
                        goBackReference = reference
                    }
                    // The reference must be both a KFunction here and a () -> Unit further down,
                    // otherwise one of the two casts throws.
                    val goBack = goBackReference as KFunction<*>

                    val addressSearchChanged = composer.h(fragment)
                    var addressSearchReference = composer.L()
                    if (addressSearchChanged || addressSearchReference == empty) {
                        val reference = DelegatedScreenAction(
                            0,
                            fragment,
                            EditFavoriteLocationFragment::class.java,
                            "goToAddressSearch",
                            "goToAddressSearch()V",
                            0,
                            29,
                        )
                        composer.i0(reference)
                        addressSearchReference = reference
                    }
                    val goToAddressSearch = addressSearchReference as KFunction<*>

                    // The view model is fetched again before each check rather than held once, so
                    // each check uses the instance getViewModel returns at that point.
                    val viewModel = fragment.getViewModel()
                    val viewModelChanged = composer.h(viewModel)
                    var selectLocationReference = composer.L()
                    if (viewModelChanged || selectLocationReference == empty) {
                        val reference = EditLocationFunctionReference(
                            0,
                            viewModel,
                            EditFavoriteLocationViewModel::class.java,
                            "selectLocationClicked",
                            "selectLocationClicked()V",
                            0,
                            0,
                        )
                        composer.i0(reference)
                        selectLocationReference = reference
                    }
                    val selectLocationClicked = selectLocationReference as KFunction<*>

                    val favoriteViewModel = fragment.getViewModel()
                    val favoriteViewModelChanged = composer.h(favoriteViewModel)
                    var selectFavoriteReference = composer.L()
                    if (favoriteViewModelChanged || selectFavoriteReference == empty) {
                        // The descriptor names a single RestaurantDisplayModel parameter, matching
                        // the one-argument function type it is cast to below.
                        selectFavoriteReference = BoundFunctionReference(
                            1,
                            favoriteViewModel,
                            EditFavoriteLocationViewModel::class.java,
                            "restaurantSelectAsFavorite",
                            "restaurantSelectAsFavorite(Lcom/selnonex/dairyqueen/compose/restaurantcard/RestaurantDisplayModel;)V",
                            0,
                            14,
                        )
                        composer.i0(selectFavoriteReference)
                    }
                    val restaurantSelectAsFavorite = selectFavoriteReference as KFunction<*>

                    val permissionsChanged = composer.h(fragment)
                    var permissionsReference = composer.L()
                    if (permissionsChanged || permissionsReference == empty) {
                        val reference = EditLocationFunctionReference(
                            0,
                            fragment,
                            EditFavoriteLocationFragment::class.java,
                            "requestLocationPermissions",
                            "requestLocationPermissions()V",
                            0,
                            1,
                        )
                        composer.i0(reference)
                        permissionsReference = reference
                    }
                    val requestLocationPermissions = permissionsReference as KFunction<*>

                    val eventsViewModel = fragment.getViewModel()
                    val eventsViewModelChanged = composer.h(eventsViewModel)
                    var markHandledReference = composer.L()
                    if (eventsViewModelChanged || markHandledReference == empty) {
                        markHandledReference = BoundFunctionReference(
                            1,
                            eventsViewModel,
                            EditFavoriteLocationViewModel::class.java,
                            "markEventHandled",
                            "markEventHandled(Lcom/selnonex/dairyqueen/features/mydq/editfavoritelocation/EditFavoriteLocationViewModel\$Event;)V",
                            0,
                            15,
                        )
                        composer.i0(markHandledReference)
                    }
                    val markEventHandled = markHandledReference as KFunction<*>

                    // Names and targets cross here: selectRestaurant is the
                    // restaurantSelectAsFavorite reference and selectFavorite is
                    // selectLocationClicked, so the per-restaurant action and the footer's select
                    // action reach different view model methods.
                    val goBackAction = goBack as () -> Unit
                    val goToAddressSearchAction = goToAddressSearch as () -> Unit
                    val selectRestaurant = restaurantSelectAsFavorite as (RestaurantDisplayModel) -> Unit
                    val selectFavorite = selectLocationClicked as () -> Unit
                    val turnOnLocation = requestLocationPermissions as () -> Unit
                    val locationSelectedChanged = composer.h(fragment)
                    var onLocationSelected = composer.L()
                    if (locationSelectedChanged || onLocationSelected == empty) {
                        // LocationSelectedHandler is the only callback here not built as a method
                        // reference; like goBack it is keyed on the fragment.
                        onLocationSelected = LocationSelectedHandler(fragment, 29)
                        composer.i0(onLocationSelected)
                    }
                    // Arguments follow EditLocationContent's parameter order; changed is 0, so
                    // that function's own composer.h checks alone set its change bits.
                    LocationsState.EditLocationContent(
                        state,
                        events,
                        goBackAction,
                        goToAddressSearchAction,
                        selectRestaurant,
                        selectFavorite,
                        turnOnLocation,
                        onLocationSelected as Function1<*, *>,
                        markEventHandled as (EditFavoriteLocationViewModel.Event) -> Unit,
                        composer,
                        0,
                    )
                } else {
                    composer.R()
                }
            }
        }
        return Unit
    }
}
