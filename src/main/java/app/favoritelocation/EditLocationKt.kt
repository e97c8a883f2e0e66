/*
 * Builds the edit-favorite-location screen from view model state and renders it in the app
 * scaffold. EditLocationContent, called from EditLocationCallbacks' default branch, turns
 * locationsState into one of four content states, adds header and footer states built from string
 * resources and the passed callbacks, and bundles them with a snackbar state into an
 * EditFavoriteLocationScreenState. It then passes an events effect to k0_2.d and calls
 * EditLocationScaffold, which hands that screen state to AppScaffold through two composable slots.
 * Both functions store a restart object built from their arguments and original changed value on
 * the scope from composer.r.
 */
package app.favoritelocation

import androidx.compose.foundation.layout.v2_2
import androidx.compose.ui.platform.v3_2
import com.google.protobuf.p0_2
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel
import com.selnonex.dairyqueen.production.R
import composeutil.ComposeErrors
import app.compose2.s8_2
import favoritelocationui.EditFavoriteLocationContentState
import app.ui.search.EditFavoriteLocationFooterState
import app.ui.search.EditFavoriteLocationHeaderState
import app.ui.search.EditFavoriteLocationRestaurant
import h3.k0_2
import h3.o_2
import h3.s_2
import lambdas.ComposableBody
import app.network.f_2
import app.network.k_2
import scaffold.AppScaffold
import scaffoldlambdas.EditLocationScaffoldSlot
import app.ui.deals.o7_2
import app.ui.deals.u8_2

abstract class LocationsState {
    companion object {
        @JvmField
        val composableSingleton: f_2 = f_2(ComposableBody(7), 1915575482, false)

        @JvmField
        val orderingNotSupportedItem: f_2 = f_2(ComposableLambdaSwitch(0), -2055506024, false)

        @JvmStatic
        fun EditLocationScaffold(screenState: EditFavoriteLocationScreenState, composer: s_2, changed: Int) {
            composer.Z(897140507)
            // With changed = 0, an unchanged screenState gives dirty = 2, and 2 and 3 = 2 makes
            // the second O argument false; a changed one gives 4, and 4 and 3 = 0 makes it true.
            val dirty = (if (composer.f(screenState)) 4 else 2) or changed
            if (composer.O(dirty and 1, (dirty and 3) != 2)) {
                val insetsViews = v2_2.w
                val insets = androidx.compose.foundation.layout.b_2.f(composer).g
                AppScaffold.Scaffold(
                    androidx.compose.foundation.layout.c_2.o(w3.o_2.b),
                    insets,
                    null,
                    null,
                    k_2.c(396148071, EditLocationScaffoldContent(screenState), composer),
                    null,
                    k_2.c(-1339957438, EditLocationScaffoldSlot(screenState, 23), composer),
                    composer,
                    1597440,
                    44,
                )
            } else {
                composer.R()
            }
            // The object stored in scope.d carries the caller's changed value, not dirty, and is
            // set only when composer.r returns non-null.
            val scope = composer.r()
            if (scope != null) {
                scope.d = EditLocationScaffoldContent(screenState, changed)
            }
        }

        @JvmStatic
        fun EditLocationContent(
            vmState: EditFavoriteLocationState,
            events: List<*>,
            goBack: () -> Unit,
            goToAddressSearch: () -> Unit,
            selectRestaurant: (RestaurantDisplayModel) -> Unit,
            selectFavorite: () -> Unit,
            turnOnLocation: () -> Unit,
            onLocationSelected: Function1<*, *>,
            markEventHandled: (EditFavoriteLocationViewModel.Event) -> Unit,
            composer: s_2,
            changed: Int,
        ) {
            composer.Z(459100167)
            // Each of the nine parameters owns a three-bit slot from bit 1 upward: the lower value
            // (2, 16, 128 up to 33554432) when composer.h reports it unchanged, double that when
            // changed.
            val dirty = changed or
                (if (composer.h(vmState)) 4 else 2) or
                (if (composer.h(events)) 32 else 16) or
                (if (composer.h(goBack)) 256 else 128) or
                (if (composer.h(goToAddressSearch)) 2048 else 1024) or
                (if (composer.h(selectRestaurant)) 16384 else 8192) or
                (if (composer.h(selectFavorite)) 131072 else 65536) or
                (if (composer.h(turnOnLocation)) 1048576 else 524288) or
                (if (composer.h(onLocationSelected)) 8388608 else 4194304) or
                (if (composer.h(markEventHandled)) 67108864 else 33554432)
            // 0x2492493 keeps bit 0 and the lower bit of every slot, which sum to 38347922; with
            // changed = 0 and only vmState changed, its slot gives 4 instead of 2, the masked
            // value is 38347920 and the second O argument is true.
            if (composer.O(dirty and 1, (dirty and 0x2492493) != 38347922)) {
                val headerState = EditFavoriteLocationHeaderState(
                    u8_2.g(R.string.select_location_your_dq_location, composer),
                    u8_2.g(R.string.sign_up_choose_your_favorite_location, composer),
                    u8_2.g(R.string.toolbar_back, composer),
                    u8_2.g(R.string.find_location_address_city_amp_state_or_zip_code, composer),
                    goBack,
                    goToAddressSearch,
                )
                val locationsState = vmState.locationsState
                // Null when there is no favorite location, in which case every restaurant below is
                // paired with a null id.
                val selectedBusinessId = vmState.favoriteLocation?.businessId
                val contentState: EditFavoriteLocationContentState
                // Every branch opens a group with its own key through composer.X and closes it
                // with composer.p(false); Searching and RestaurantsFound close it before building
                // their state, the other two after.
                if (locationsState == SearchingLocations) {
                    composer.X(1843257773)
                    composer.p(false)
                    contentState = EditFavoriteLocationContentState.Searching
                } else if (locationsState == LocationServicesOff) {
                    composer.X(1843263025)
                    contentState = EditFavoriteLocationContentState.EnableLocationServices(
                        u8_2.g(
                            R.string.find_location_your_location_is_not_shared_search_by_your_city_state_or_zip_code_to_find_a_dairy_queen_near_you,
                            composer,
                        ),
                        u8_2.g(R.string.find_location_turn_on_my_location, composer),
                        turnOnLocation,
                    )
                    composer.p(false)
                } else if (locationsState is RestaurantsFound) {
                    composer.X(1843279183)
                    composer.p(false)
                    val availableRestaurants = o7_2.b(
                        locationsState.availableRestaurants
                            .map { EditFavoriteLocationRestaurant(it, selectedBusinessId) }
                    )
                    val unavailableRestaurants = o7_2.b(
                        locationsState.unavailableRestaurants
                            .map { EditFavoriteLocationRestaurant(it, selectedBusinessId) }
                    )
                    contentState = EditFavoriteLocationContentState.LocationsFound(
                        availableRestaurants,
                        unavailableRestaurants,
                        selectRestaurant,
                    )
                } else {
                    // Any locationsState outside the four handled values throws the error built by
                    // ComposeErrors.noWhenBranchMatched, so a new state kind needs its own branch
                    // here.
                    if (locationsState != NoRestaurantsFound) {
                        throw ComposeErrors.noWhenBranchMatched(1843256844, composer, false)
                    }
                    composer.X(1843296177)
                    contentState = EditFavoriteLocationContentState.NoLocationsFound(
                        u8_2.g(R.string.content_description_location_pin, composer),
                        u8_2.g(R.string.find_location_no_locations_found, composer),
                        u8_2.g(R.string.find_location_there_are_no_nearby_dq_stores, composer),
                    )
                    composer.p(false)
                }
                val footerState = EditFavoriteLocationFooterState(
                    u8_2.g(R.string.edit_profile_select_location, composer),
                    selectFavorite,
                )
                val remembered = composer.L()
                val empty = o_2.a
                // The value from composer.L is used when present; only when it returns o_2.a is
                // p0_2.C(composer) called.
                val snackbarState = (if (remembered == empty) p0_2.C(composer) else remembered) as s8_2
                val screenState = EditFavoriteLocationScreenState(headerState, contentState, footerState, snackbarState)

                val snackbarMessage = u8_2.g(R.string.edit_profile_please_select_location, composer)
                val dismissAction = u8_2.g(R.string.widget_dismiss, composer).uppercase()
                // The effect is rebuilt when events, the screen state or either string changes, or
                // when the onLocationSelected slot equals 8388608 or the markEventHandled slot
                // equals 67108864; the other callbacks reach it only through screenState.
                val invalid = composer.h(events) or composer.f(screenState) or composer.f(snackbarMessage) or
                    composer.f(dismissAction) or ((dirty and 0x1c00000) == 8388608) or
                    ((dirty and 0xe000000) == 67108864)
                var eventsEffect = composer.L()
                if (invalid || eventsEffect == empty) {
                    eventsEffect = v3_2(
                        events,
                        screenState,
                        snackbarMessage,
                        dismissAction,
                        onLocationSelected,
                        markEventHandled,
                        null,
                        6,
                    )
                    composer.i0(eventsEffect)
                }
                // The scaffold gets changed = 0, so its own check on screenState decides whether
                // its body runs.
                k0_2.d(composer, events, eventsEffect as Function2<*, *, *>)
                EditLocationScaffold(screenState, composer, 0)
            } else {
                composer.R()
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = EditLocationContentRestart(
                    vmState,
                    events,
                    goBack,
                    goToAddressSearch,
                    selectRestaurant,
                    selectFavorite,
                    turnOnLocation,
                    onLocationSelected,
                    markEventHandled,
                    changed,
                )
            }
        }
    }
}
