/*
 * Shows the dispatch restaurant selection screen. Screen collects the view model's selection state
 * and pending events as lifecycle-aware state, combines them with string and icon resources into a
 * DispatchRestaurantSelectionViewState, and passes that to ScreenContent. ScreenContent builds a
 * BottomSheetScaffold whose top bar and scrolling body are both drawn through drawCompiled with
 * ErrorMessageContent. DispatchRestaurantSelectionScreen gives static entry points, taking the
 * view state, a composer and a changed flag, that reach ScreenContent and RestaurantSections.
 */
package app.checkout.errors

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import h3.ComposeBridge
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.material3.SnackbarData
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import app.compose2.SingleFlightRunner
import app.compose3.DialogVisibility
import app.compose3.PaddedSpacer
import app.compose3.Snackbar
import app.sheet.BottomSheetScaffold
import app.ui2.spacePadding

import app.compose3.AppBarAction
import app.compose3.ComposeComponents
import app.sheet.ScaffoldComposables
import app.ui2.ModifierExt
import app.ui.deals.collectStateFlowWithLifecycle
import app.restaurant.DistanceUnits
import app.restaurant.AvailabilityStatus
import app.restaurant.MapIconType
import session.SessionStartLambda
import com.selnonex.dairyqueen.common.domain.locale.DqAppCountry
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel
import com.selnonex.dairyqueen.production.R
import theme.ColorsLocal
import theme.TypographyLocal

val defaultIndex = 0

/**
 * A fixed sample restaurant built only from literals: distance "1.2" in miles, a Springfield, IL
 * address, every OpenStatus Open, coordinates 39.801, -89.653 and the OnlineAvailable map icon.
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
 * Recomposes whenever either collected flow emits. The with block lets the code read isLoading and
 * the two restaurant lists of the current selection state as bare names. onBackClick is used both
 * as the screen's back handler and as the navigation action's click.
 */
@Composable
internal fun Screen(
    viewModel: DispatchRestaurantViewModel,
    onBackClick: () -> Unit,
    onRestaurantSelected: (RestaurantDisplayModel) -> Unit,
    onScheduleAhead: (RestaurantDisplayModel) -> Unit,
    handleEvents: (ErrorMessageHolder) -> Unit,
) {
    val restaurantsFlowCompose = viewModel.selectionState.collectStateFlowWithLifecycle()
    val eventsStateFlow = viewModel.events.collectStateFlowWithLifecycle()

    with(restaurantsFlowCompose.value) {
        val isScheduledDeliveryEnabled = viewModel.isScheduledDeliveryEnabled

        // The view state is rebuilt on every recomposition. Headings show only when both lists
        // have entries: 3 food-and-treat and 0 treat-only restaurants give no subheaders, just the
        // one list. The SingleFlightRunner is remembered, so the same instance survives
        // recompositions.
        val viewState = DispatchRestaurantSelectionViewState(
            showLoading = isLoading,
            onBackClick = onBackClick,
            topAppBarTitle = stringResource(R.string.dispatch_restaurant_selection_toolbar),
            topAppBarNavigationAction = AppBarAction(
                painterResource(id = R.drawable.ic_back),
                stringResource(R.string.toolbar_back),
                onBackClick,
                true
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
            snackbarHostState = remember { SingleFlightRunner() },
        )

        // Strings are resolved here because stringResource is composable and cannot be called
        // inside the effect's coroutine.
        val errorTryAgain = stringResource(id = R.string.widget_something_went_wrong_try_again)
        val errorFetchingOrderTimes = stringResource(id = R.string.dispatch_restaurant_selection_error_fetching_order_times)
        val errorDismissUppercase = stringResource(id = R.string.widget_dismiss).uppercase()
        val dispatchEventsState = eventsStateFlow.value

        // Re-run whenever the pending dispatch events change
        LaunchedEffect(dispatchEventsState) {
            // A new events value cancels the running effect and starts SessionStartLambda again.
            // It receives the events state object itself, not just this snapshot.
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

/**
 * Both scaffold slots draw an ErrorMessageContent of the same state; the body adds the arguments 0
 * and 2 and wraps it in a scrolling Column padded by the scaffold. The loading dialog sits after
 * the scaffold and follows showLoading.
 */
@Composable
fun ScreenContent(state: DispatchRestaurantSelectionViewState) {
    BottomSheetScaffold(Modifier.fillMaxSize(),
        topBar = {
            drawCompiled(ErrorMessageContent(state))
        },
        snackbarHost = {
            (state.snackbarHostState.inFlight.value as? SnackbarData)?.let {
                // A snackbar appears only while the runner's in-flight value is SnackbarData. Any
                // other value, including null, leaves the host empty.
                Snackbar(it)
            }
        },
        content = { padding ->
            Column(Modifier.padding(padding).verticalScroll(rememberScrollState())) {
                drawCompiled(ErrorMessageContent(state, 0, 2))
            }
        })

    DialogVisibility(visible = state.showLoading)
}

/** A compiled composable lambda of this screen (ErrorMessageContent), called with the current composer. */
@Composable
private fun drawCompiled(block: Any) {
    // The result of ComposeBridge.content must be a two-argument function that takes the composer
    // and a changed flag, which is always 0 here. Any other type throws ClassCastException.
    @Suppress("UNCHECKED_CAST")
    (ComposeBridge.content(block) as Function2<Any, Int, Unit>).invoke(currentComposer, 0)
}

/**
 * The screen's parts in the form its compiled lambdas (ErrorMessageContent keys 1 and 2) call them: the view state, then
 * the composer and the changed flags.
 */
object DispatchRestaurantSelectionScreen {
    @JvmStatic
    fun scaffold(state: DispatchRestaurantSelectionViewState, composer: Any, changed: Int) =
        run(composer) { ScreenContent(state) }

    @JvmStatic
    fun restaurantSections(state: DispatchRestaurantSelectionViewState, composer: Any, changed: Int) =
        run(composer) { RestaurantSections(state) }

    /**
     * Calls the composable lambda as a function of the Composer from ComposeBridge.real and a flag
     * of 0. The changed argument of scaffold and restaurantSections is not passed on.
     */
    private fun run(composer: Any, content: @Composable () -> Unit) {
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(ComposeBridge.real(composer), 0)
    }
}

/**
 * Emits its children straight into the caller's layout. The order is fixed: the heading, then
 * food-and-treat, then treat-only. An empty list is skipped, and the two subheaders appear only as
 * a pair.
 */
@Composable
fun RestaurantSections(state: DispatchRestaurantSelectionViewState) {
    PaddedSpacer(verticalInset = theme.Space2.Instance)
    Text(
        text = state.screenHeading,
        modifier = Modifier.fillMaxWidth(),
        color = ColorsLocal.current.textIconNeutralPrimary,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = TypographyLocal.current.h4Bold
    )

    if (state.showRestaurantTypeHeadings) {
        // Only the first subheader gets a spacer above it. The second follows directly after the
        // food-and-treat list.
        PaddedSpacer(verticalInset = theme.Space2.Instance)
        Subheader(state.foodAndTreatHeading)
    }
    if (state.foodAndTreatRestaurants.isNotEmpty()) {
        renderRestaurantList(
            locations = state.foodAndTreatRestaurants,
            onSelectLocation = state.onRestaurantSelected,
            onScheduleAhead = state.onScheduleAhead,
            isScheduledDeliveryEnabled = state.isScheduledDeliveryEnabled
        )
    }

    if (state.showRestaurantTypeHeadings) {
        Subheader(state.treatOnlyHeading)
    }
    if (state.treatOnlyRestaurants.isNotEmpty()) {
        renderRestaurantList(
            locations = state.treatOnlyRestaurants,
            onSelectLocation = state.onRestaurantSelected,
            onScheduleAhead = state.onScheduleAhead,
            isScheduledDeliveryEnabled = state.isScheduledDeliveryEnabled
        )
    }
}

@Composable
fun Subheader(text: String) {
    Text(
        text = text.uppercase(),
        modifier = Modifier.spacePadding(
            vertical = theme.Space2.Instance
        ),
        color = ColorsLocal.current.textIconNeutralPrimary,
        style = TypographyLocal.current.h6
    )
}
