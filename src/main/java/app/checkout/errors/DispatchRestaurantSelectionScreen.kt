package app.checkout.errors

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import app.checkout.errors.ErrorMessageContent
import app.compose3.AppBarAction
import app.compose3.ComposeComponents
import app.sheet.ScaffoldComposables
import app.ui2.ModifierExt
import app.ui.deals.collectStateFlowWithLifecycle
import app.restaurant.DistanceUnits
import app.restaurant.ItpStatus
import app.restaurant.MapIconType
import session.SessionStartLambda
import com.selnonex.dairyqueen.common.domain.locale.DqAppCountry
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel
import com.selnonex.dairyqueen.production.R
import theme.ColorsLocal
import theme.TypographyLocal

val defaultIndex = 0

/**
 * Sample restaurant with fixed values. The arguments are positional, so their order must match the
 * RestaurantDisplayModel constructor.
 */
private val previewRestaurant = RestaurantDisplayModel(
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
    ItpStatus.ITPOpen,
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
 * Collects the restaurant and event flows, builds the view state, and restarts event handling
 * whenever the events change.
 */
@Composable
fun Screen(
    viewModel: DispatchRestaurantViewModel,
    onBackClick: () -> Unit,
    onRestaurantSelected: (RestaurantDisplayModel) -> Unit,
    onScheduleAhead: (RestaurantDisplayModel) -> Unit,
    handleEvents: (DispatchEvent) -> Unit,
) {
    // Both values are Compose state, so each new emission recomposes this function.
    val restaurantsFlowCompose = viewModel.restaurantsFlow.collectStateFlowWithLifecycle()
    val eventsStateFlow = viewModel.eventsState.collectStateFlowWithLifecycle()

    with(restaurantsFlowCompose.value) {
        val isScheduledDeliveryEnabled = viewModel.isScheduledDeliveryEnabled

        // This is rebuilt on every recomposition. Only the snackbar host is remembered, so a
        // snackbar already showing survives the rebuild.
        val viewState = DispatchRestaurantSelectionViewState(
            isLoading = isLoading,
            onBackClick = onBackClick,
            screenTitle = stringResource(R.string.dispatch_restaurant_selection_toolbar),
            toolbarAction = AppBarAction(
                painterResource(id = R.drawable.ic_back),
                descriptionRes = stringResource(R.string.toolbar_back),
                action = onBackClick,
                tintIconWithColor = true
            ),
            screenHeading = stringResource(R.string.dispatch_restaurant_selection_header),
            showRestaurantTypeHeadings = foodAndTreatRestaurants.isNotEmpty() && treatOnlyRestaurants.isNotEmpty(),
            foodAndTreatHeading = stringResource(R.string.dispatch_restaurant_selection_food_treat_locations_subheader),
            treatOnlyHeading = stringResource(R.string.dispatch_restaurant_selection_treat_only_locations_subheader),
            foodAndTreatRestaurants = foodAndTreatRestaurants,
            treatOnlyRestaurants = treatOnlyRestaurants,
            onRestaurantSelected = onRestaurantSelected,
            onScheduleAhead = onScheduleAhead,
            isScheduledDeliveryEnabled = isScheduledDeliveryEnabled,
            effectState = remember { SnackbarHostState() },
        )

        // stringResource is composable, so texts needed inside the effect must be resolved here
        // first.
        val errorTryAgain = stringResource(id = R.string.widget_something_went_wrong_try_again)
        val errorFetchingOrderTimes = stringResource(id = R.string.dispatch_restaurant_selection_error_fetching_order_times)
        val errorDismissUppercase = stringResource(id = R.string.widget_dismiss).uppercase()
        // Read once here so the effect below is keyed on this value.
        val dispatchEventsState = eventsStateFlow.value

        // Re-run whenever the pending dispatch events change
        LaunchedEffect(dispatchEventsState) {
            // A new viewState alone does not restart this block. It keeps the one captured when
            // the events last changed.
            SessionStartLambda(
                viewState = viewState,
                errorTryAgain = errorTryAgain,
                errorDismissUppercase = errorDismissUppercase,
                viewModel = viewModel,
                errorFetchingOrderTimes = errorFetchingOrderTimes,
                handleEvents = handleEvents,
                eventsState = eventsStateFlow
            )
        }

        ScreenContent(viewState)
    }
}

@Composable
fun ScreenContent(state: DispatchRestaurantSelectionViewState) {
    // The snackbar uses effectState, the same host handed to the event handling above.
    ScaffoldComposables.BottomSheetScaffold(Modifier.fillMaxSize(),
        snackbarContent = {
            ErrorMessageContent(
                hostState = state.effectState
            )
        },
        content = {
            RestaurantSections(state)
        })

    // Visibility follows isLoading, so the dialog hides again once loading ends.
    ComposeComponents.DialogVisibility(show = state.isLoading)
}

@Composable
fun RestaurantSections(state: DispatchRestaurantSelectionViewState) {
    ComposeComponents.PaddedSpacer(spaceToPad = theme.Space2.Instance)
    Text(
        text = state.screenHeading,
        modifier = Modifier.fillMaxWidth(),
        color = ColorsLocal.current.textIconNeutralPrimary,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = TypographyLocal.current.h4Bold
    )

    // Subheaders appear only when both lists have entries. With a single type, its list is shown
    // without a heading.
    if (state.showRestaurantTypeHeadings) {
        ComposeComponents.PaddedSpacer(spaceToPad = theme.Space2.Instance)
        Subheader(state.foodAndTreatHeading)
    }
    // An empty list skips the render call entirely.
    if (state.foodAndTreatRestaurants.isNotEmpty()) {
        RestaurantListComposables.renderRestaurantList(
            restaurants = state.foodAndTreatRestaurants,
            selectedRestaurant = state.onRestaurantSelected,
            scheduleAhead = state.onScheduleAhead,
            showScheduleAfter = state.isScheduledDeliveryEnabled
        )
    }

    if (state.showRestaurantTypeHeadings) {
        Subheader(state.treatOnlyHeading)
    }
    if (state.treatOnlyRestaurants.isNotEmpty()) {
        RestaurantListComposables.renderRestaurantList(
            restaurants = state.treatOnlyRestaurants,
            selectedRestaurant = state.onRestaurantSelected,
            scheduleAhead = state.onScheduleAhead,
            showScheduleAfter = state.isScheduledDeliveryEnabled
        )
    }
}

@Composable
fun Subheader(text: String) {
    // Heading text is uppercased here, so callers pass it in normal case.
    Text(
        text = text.uppercase(),
        modifier = ModifierExt.spacePadding(
            Modifier, vertical = theme.Space2.Instance
        ),
        color = ColorsLocal.current.textIconNeutralPrimary,
        style = TypographyLocal.current.h6
    )
}
