/*
 * Builds the Compose screen where the user picks a favorite restaurant location.
 * SelectFavoriteLocationScreen collects the view model's flows and maps the search and permission
 * result to one of three content states. It packs that state, the localized strings and the
 * caller's callbacks into a SelectFavoriteLocationScreenState. SelectFavoriteLocationScaffold
 * places a back button, snackbar host and save button around SelectFavoriteLocationContent, which
 * draws the header and search bar and then picks a body from the content state. Errors from the
 * view model go through the snackbar one at a time and are reported back once shown.
 */
package app.favorites.nav

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.compose.ui.NoResultsLocationState
import app.compose.ui.ResultsWithLocationState
import app.compose.ui.SearchMapCameraUtils.buildSearchBarState
import androidx.compose.material3.Scaffold
import com.selnonex.dairyqueen.common.domain.locale.DqAppCountry
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel
import com.selnonex.dairyqueen.production.R
import theme.LocalDqColorScheme
import theme.LocalDqTypography
import theme.SpacingIconGap
import theme.SpacingScreenEdge
import theme.SpacingSectionTop
import theme.SpacingSize6
import theme.SpacingSize8
import theme.SpacingTextInset
import app.compose3.PaddedSpacer
import app.favoritelocation.SelectRestaurantsSection
import app.location.search.AddressResultsState.Companion.SearchBar as LocationSearchScreen
import app.ui2.sidePadding
import app.ui2.symmetricPadding
import designsystem.components.PrimaryButton
import app.ui.deals.TextButtons.ClickableLabel as TextActionButton
import app.restaurant.AvailabilityStatus
import app.restaurant.DistanceUnits
import app.restaurant.MapIconType

val unset = 0

private val sampleRestaurant = RestaurantDisplayModel(
    null,
    null,
    "1.2",
    DistanceUnits.Miles,
    "888",
    "123 Main St",
    "Springfield, IL",
    "62704",
    DqAppCountry.US,
    "IL",
    "Food & Treat",
    null,
    false,
    AvailabilityStatus.ITPOpen,
    true,
    RestaurantDisplayModel.OpenStatus.Open,
    RestaurantDisplayModel.OpenStatus.Open,
    RestaurantDisplayModel.OpenStatus.Open,
    false,
    39.801,
    -89.653,
    MapIconType.OnlineAvailable
)

/**
 * Body used when no search location is set and location permission is off; its button runs
 * state.onClick, which the screen wires to clickTurnOnLocation.
 */
@Composable
fun LocationPermissionPrompt(state: RequestLocationState) {
    Column(
        modifier = Modifier.fillMaxWidth().symmetricPadding(horizontal = SpacingScreenEdge),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        PaddedSpacer(SpacingSize6)
        Text(
            state.text,
            color = LocalDqColorScheme.current.textIconNeutralSecondaryBase,
            textAlign = TextAlign.Center,
            style = LocalDqTypography.current.body1
        )
        PaddedSpacer(SpacingSize8)
        TextActionButton(state.actionText, R.drawable.ic_locate, state.onClick)
    }
}

/**
 * Empty-result body, built in two cases with the same strings: a NoResultsLocationState that has a
 * search location or enabled permission, and a ResultsWithLocationState whose restaurant list is
 * empty.
 */
@Composable
fun NoLocationsContent(state: NoResultsState) {
    Column(
        modifier = Modifier.fillMaxWidth().symmetricPadding(horizontal = SpacingScreenEdge),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        PaddedSpacer(SpacingSize6)
        // A null contentDescription makes accessibility services skip this decorative pin.
        Image(
            painter = painterResource(R.drawable.ic_pin),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterHorizontally)
        )
        PaddedSpacer(SpacingIconGap)
        Text(
            state.header,
            color = LocalDqColorScheme.current.textIconNeutralPrimary,
            textAlign = TextAlign.Center,
            style = LocalDqTypography.current.titleBold
        )
        PaddedSpacer(SpacingSize8)
        Text(
            state.subHeader,
            color = LocalDqColorScheme.current.textIconNeutralSecondaryBase,
            textAlign = TextAlign.Center,
            style = LocalDqTypography.current.body1
        )
    }
}

/**
 * Stateless body: the header block and search bar are drawn every time, and only the part below
 * the search bar changes with state.locationContent.
 */
@Composable
fun SelectFavoriteLocationContent(
    state: SelectFavoriteLocationScreenState
) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        PaddedSpacer(SpacingSize6)
        // Copied to a local so the when below can smart-cast it to each content subtype.
        val content = state.locationContent
        Image(
            painter = painterResource(R.drawable.img_dq_rewards_horizontal_rebrand),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .symmetricPadding(horizontal = SpacingSize8)
                .width(174.dp)
        )
        PaddedSpacer(SpacingIconGap)
        Text(
            text = state.headerText,
            modifier = Modifier.symmetricPadding(horizontal = SpacingSize8),
            color = LocalDqColorScheme.current.textIconBrandPrimary,
            style = LocalDqTypography.current.h5Bold
        )
        PaddedSpacer(SpacingSize8)
        Text(
            text = state.headerSubText,
            modifier = Modifier.symmetricPadding(horizontal = SpacingTextInset),
            color = LocalDqColorScheme.current.textIconNeutralPrimary,
            textAlign = TextAlign.Center,
            style = LocalDqTypography.current.body1
        )
        PaddedSpacer(SpacingSize8)
        // The search bar state is built from the same search result that chose the body below.
        LocationSearchScreen(
            state = state.searchBarState
        )
        PaddedSpacer(SpacingSize8)
        // Any content state other than these three draws nothing here. In the results branch,
        // favoriteLocationId is passed as selectedRestaurant, and taps go to the selectRestaurant
        // lambda the screen received.
        when (content) {
            is NoResultsState ->
                NoLocationsContent(content)
            is RequestLocationState ->
                LocationPermissionPrompt(content)
            is RestaurantResultsState ->
                SelectRestaurantsSection(
                    availableRestaurants = content.availableRestaurants,
                    unAvailableRestaurants = content.unavailableRestaurants,
                    selectRestaurant = content.selectRestaurant,
                    selectedRestaurant = content.favoriteLocationId,
                    modifier = Modifier.sidePadding(
                        top = SpacingSectionTop,
                        end = SpacingSize8,
                        bottom = SpacingSize8
                    )
                )
        }
    }
}

/**
 * systemBarsPadding on the outer modifier keeps the whole screen clear of the system bars. The
 * innerPadding from Scaffold is applied to the content column so it is not drawn under the back
 * button or the save button.
 */
@Composable
fun SelectFavoriteLocationScaffold(state: SelectFavoriteLocationScreenState, modifier: Modifier = Modifier) {
    Scaffold(
        modifier = modifier.systemBarsPadding(),
        topBar = {
            IconButton(onClick = state.onBackClicked) {
                // backIcon defaults to a drawable set in the state class, while the description is
                // the localized back string supplied by the screen.
                Icon(
                    painter = painterResource(state.backIcon),
                    contentDescription = state.backContentDesc
                )
            }
        },
        snackbarHost = { SnackbarHost(state.snackbarState) },
        // The save button hands the picked favorite back (state.saveButtonText, state.onSaveButtonClick).
        bottomBar = {
            PrimaryButton(state.saveButtonText, state.onSaveButtonClick, Modifier.symmetricPadding(horizontal = SpacingScreenEdge))
        },
        content = { innerPadding ->
            Column(modifier = Modifier.padding(innerPadding)) {
                SelectFavoriteLocationContent(state)
            }
        }
    )
}

/**
 * Stateful entry point: each collectAsState call subscribes to one view model flow and recomposes
 * this function when it emits, rebuilding locationContent and screenState from the latest values.
 */
@Composable
internal fun SelectFavoriteLocationScreen(
    viewModel: RestaurantLocationViewModel,
    selectRestaurant: (RestaurantDisplayModel) -> Unit,
    clickSave: () -> Unit,
    clickBack: () -> Unit,
    clickSearchBar: () -> Unit,
    clickTurnOnLocation: () -> Unit,
) {
    val vmState = viewModel.stateFlow.collectAsState().value
    val searchResultsState = viewModel.permissionsFlow.collectAsState().value
    val isLoading = viewModel.loading.collectAsState().value
    // Kept as a State rather than a value so the effect below reads the newest list when it runs.
    val errorsState = viewModel.errorsFlow.collectAsState()

    // Picks the body. A NoResultsLocationState with searchLocation null and permissions disabled
    // gives RequestLocationState, and the same with a search location set gives NoResultsState. A
    // ResultsWithLocationState with an empty list gives NoResultsState, and with one or more
    // restaurants it gives RestaurantResultsState.
    val locationContent = when (searchResultsState) {
        is NoResultsLocationState -> {
            if (searchResultsState.searchLocation == null && !searchResultsState.locationPermissionsEnabled) {
                RequestLocationState(
                    stringResource(id = R.string.find_location_your_location_is_not_shared_search_by_your_city_state_or_zip_code_to_find_a_dairy_queen_near_you),
                    stringResource(id = R.string.find_location_turn_on_my_location).uppercase(),
                    clickTurnOnLocation
                )
            } else {
                NoResultsState(
                    stringResource(id = R.string.find_location_no_locations_found).uppercase(),
                    stringResource(id = R.string.find_location_there_are_no_nearby_dq_stores)
                )
            }
        }
        else -> {
            // Every permissionsFlow value that is not a NoResultsLocationState must be a
            // ResultsWithLocationState, or this cast throws ClassCastException.
            if ((searchResultsState as ResultsWithLocationState).restaurants.isEmpty()) {
                NoResultsState(
                    stringResource(id = R.string.find_location_no_locations_found).uppercase(),
                    stringResource(id = R.string.find_location_there_are_no_nearby_dq_stores)
                )
            } else {

                // Emptiness was judged on the search result's restaurants, but the lists handed to
                // the section come from vmState, along with the current favorite id.
                RestaurantResultsState(
                    availableRestaurants = vmState.availableRestaurants,
                    unavailableRestaurants = vmState.unavailableRestaurants,
                    favoriteLocationId = vmState.favoriteLocationId,
                    selectRestaurant = selectRestaurant,
                )
            }
        }
    }

    // Rebuilt on every recomposition. Only the SnackbarHostState is wrapped in remember, so the
    // same host, and any snackbar it is showing, survives recomposition. The heading and button
    // strings are uppercased here.
    val screenState = SelectFavoriteLocationScreenState(
        isLoading = isLoading,
        snackbarState = remember { SnackbarHostState() },
        backContentDesc = stringResource(id = R.string.toolbar_back),
        headerText = stringResource(id = R.string.select_location_your_dq_location),
        headerSubText = stringResource(id = R.string.select_location_choose_favorite),
        searchBarState = buildSearchBarState(searchResultsState, clickSearchBar),
        locationContent = locationContent,
        saveButtonText = stringResource(id = R.string.select_location_save_favorite_location).uppercase(),
        onSaveButtonClick = clickSave,
        onBackClicked = clickBack
    )

    // Resolved outside LaunchedEffect because stringResource is composable and cannot be called
    // from the effect's coroutine.
    val dismissText = stringResource(id = R.string.widget_dismiss).uppercase()
    // The current list is the effect key, so the effect is cancelled and restarted whenever the
    // view model emits a different error list.
    val errors = errorsState.value
    // Show each reported error in the snackbar with a dismiss action
    LaunchedEffect(errors) {
        // showSnackbar suspends until the snackbar is dismissed or times out, so onErrorShown runs
        // only afterwards; if the key changes first, the coroutine is cancelled and onErrorShown
        // for that error is skipped. Example: with [A, B], A is shown and then onErrorShown(A)
        // runs; if the view model then emits [B], the effect restarts and shows B.
        errorsState.value.firstOrNull()?.let { error ->
            screenState.snackbarState.showSnackbar(message = error.toString(), actionLabel = dismissText)
            viewModel.onErrorShown(error)
        }
    }

    SelectFavoriteLocationScaffold(screenState)
}
