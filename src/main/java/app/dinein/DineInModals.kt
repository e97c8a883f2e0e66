/*
 * Renders the dine-in bottom sheet from a view model's state. DineInModalHost collects the UI
 * state and pending events, turns the state into a DineInUiState through toDineInModalState, and
 * passes it to DineInSheetContent. DineInSheetContent picks a body composable for each state type
 * and wraps the optional primary and secondary buttons for DineInModalLayout. The location
 * permission request goes out through an activity-result launcher, and its result returns through
 * the allowed and denied callbacks. Events run in a LaunchedEffect, and each one is reported back
 * to the view model once it has been processed.
 */
package app.dinein

import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel.OpenStatus
import com.selnonex.dairyqueen.production.R
import components.PaddedSpacer
import theme.DqShapes
import theme.LocalDqColorScheme
import theme.LocalDqTypography
import theme.Space1
import theme.Space2
import theme.Space3
import theme.Space4
import theme.Space5
import theme.Space6
import ui.edgeSpacingPadding
import ui.rememberActivityResultLauncher
import ui.spacingPadding
import util.collectStateFlowWithLifecycle
import java.util.Locale

/**
 * Card body for ConfirmLocationState. It shows the title, then header and footerBody, which
 * toDineInModalState fills with the two store address lines. It also holds a confirm button of its
 * own, separate from the sheet buttons that DineInSheetContent builds.
 */
@Composable
private fun DineInModalSurface(viewState: ConfirmLocationState) {
  Card(
    shape = DqShapes.card,
    colors = CardDefaults.cardColors(containerColor = LocalDqColorScheme.current.background),
    elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
  ) {
    Text(viewState.title)
    Text(viewState.header)
    Text(viewState.footerBody)
    // toDineInModalState sets shouldShowWarning from currentCartHasItems, so the warning appears
    // only when the cart already holds items.
    if (viewState.shouldShowWarning) {
      Text(viewState.warning)
    }
    // Confirming goes straight to the host's onStoreConfirmed callback, with the footer string as
    // the label. The view model is not involved at this point.
    Button(onClick = viewState.onStoreConfirmed) {
      Text(viewState.footer)
    }
  }
}

/**
 * Body used when the sheet is in ConfirmLocationState. It shows a bold centred heading and a
 * subheading, then the confirmation card. The spacers set the vertical rhythm between the three
 * parts.
 */
@Composable
fun DineInViewStateContent(viewState: ConfirmLocationState) {
  Column(
    modifier = Modifier.spacingPadding(Space3),
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    // Header section
    Text(
      viewState.heading,
      modifier = Modifier.spacingPadding(Space4),
      textAlign = TextAlign.Center,
      style = LocalDqTypography.current.h4Bold,
    )
    PaddedSpacer(Space1)

    // Description
    Text(
      viewState.subheading,
      modifier = Modifier.spacingPadding(Space4),
      textAlign = TextAlign.Center,
      style = LocalDqTypography.current.body2,
    )
    PaddedSpacer(Space2)

    // Modal surface composable
    DineInModalSurface(viewState = viewState)
  }
}

/**
 * Body for ErrorState, made only of text. Any action the user can take comes from the sheet
 * buttons that DineInModalLayout places below this column.
 */
@Composable
fun DineInSimpleContent(viewState: ErrorState) {
  Column(
    modifier = Modifier.spacingPadding(Space4),
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    Text(viewState.heading, textAlign = TextAlign.Center, style = LocalDqTypography.current.h4)
    PaddedSpacer(Space1)
    Text(viewState.subheading, textAlign = TextAlign.Center, style = LocalDqTypography.current.body1)
    // The trailing spacer keeps the text apart from the button slots that follow in the layout.
    PaddedSpacer(Space3)
  }
}


/**
 * Entry point for the sheet. It connects the view model, the permission launcher and the
 * navigation callbacks. Any change to uiStateFlow recomposes the sheet, and events are handled one
 * by one and then acknowledged.
 */
@Composable
fun DineInModalHost(
  viewModel: DineInViewModel,
  onCartCreated: () -> Unit,
  onDismiss: () -> Unit,
  onLocationPermissionDenied: () -> Unit,
  onLocationPermissionAllowed: () -> Unit,
  onStoreConfirmed: () -> Unit,
  onManualSearchClick: () -> Unit,
) {
  val state by viewModel.uiStateFlow.collectStateFlowWithLifecycle()
  // events is a collection of pending events, since it is iterated below. Each entry stays in it
  // until onEventHandled is called for that entry.
  val events by viewModel.eventsFlow.collectStateFlowWithLifecycle()
  // Allowed only if every requested permission was granted. An empty result map counts as
  // denied.
  val requestLocationPermission = rememberActivityResultLauncher(
    contract = RequestMultiplePermissions(),
    onResult = { result ->
      if (result.isNotEmpty() && result.values.all { it }) onLocationPermissionAllowed()
      else onLocationPermissionDenied()
    }
  )

  // Wraps the launch in a no-argument callback that is created only once. That gives
  // toDineInModalState the same lambda on every recomposition.
  val requestPermissions = remember {
    { requestLocationPermission.launch(LOCATION_PERMISSIONS) }
  }

  // Runs on every recomposition. It has to be composable because it reads string resources and
  // remembers a SnackbarHostState.
  val modalState = toDineInModalState(
    state = state,
    onRequestLocationPermission = requestPermissions,
    onDismiss = onDismiss,
    onStoreConfirmed = onStoreConfirmed,
    onManualSearchClick = onManualSearchClick
  )

  // Resolved outside the effect because stringResource can only be called during composition.
  // Locale.ROOT keeps the uppercasing the same whatever the device locale is.
  val dismissLabel = stringResource(R.string.widget_dismiss).uppercase(Locale.ROOT)

  // Restarts whenever events changes. showSnackbar suspends until the snackbar is dismissed or
  // times out, so later events wait for it. If events changes in the meantime, the effect is
  // cancelled before onEventHandled runs, and the restarted effect sees that event again.
  LaunchedEffect(events) {
    events.forEach { event ->
      when (event) {
        is DineInEvent.CartCreated -> onCartCreated()
        is DineInEvent.Error -> (modalState as? ConfirmLocationState)
          ?.snackbarHostState
          ?.showSnackbar(message = event.message, actionLabel = dismissLabel)
        else -> Unit
      }
      // Called for every event type, including any that are ignored here. An Error that arrives
      // while the sheet is not in ConfirmLocationState is therefore acknowledged without showing
      // anything.
      viewModel.onEventHandled(event)
    }
  }

  modalState.DineInSheetContent()
}

/**
 * Maps each DineInUiState type to its body composable and turns the nullable button states into
 * nullable composable slots. A null state means the layout shows no button.
 */
@Composable
private fun DineInUiState.DineInSheetContent() {
  // this is given a name so that the overlay lambda can reach the state. Inside that lambda, this
  // refers to its BoxScope receiver.
  val uiState = this
  val primary = primaryButton
  val secondary = secondaryButton
  // The when is exhaustive over the state types. Adding a new DineInUiState requires a branch
  // here.
  DineInModalLayout(
    content = {
      when (uiState) {
        is ConfirmLocationState -> DineInViewStateContent(uiState)
        is ErrorState -> DineInSimpleContent(uiState)
        is StoreNotFoundState -> DineInPlainTextContent(uiState)
        is RequestLocationPermissionsState -> DineInActionTextContent(uiState)
        is RestaurantClosedState -> DineInDetailedContent(uiState)
        is DismissOnlyState -> Unit
      }
    },
    primaryButton = primary?.let { button ->
      @Composable {
        // Filled button, with the leading icon drawn only when drawableId is set.
        Button(onClick = button.onClick) {
          button.drawableId?.let { Icon(painterResource(it), contentDescription = null) }
          Text(button.title)
        }
      }
    },
    secondaryButton = secondary?.let { button ->
      @Composable {
        // The secondary action is drawn as a lower-emphasis TextButton, which has the same
        // optional icon and title.
        TextButton(onClick = button.onClick) {
          button.drawableId?.let { Icon(painterResource(it), contentDescription = null) }
          Text(button.title)
        }
      }
    },
    overlay = {
      if (uiState is ConfirmLocationState) {
        // Only ConfirmLocationState carries a SnackbarHostState. The host sits in the Box, pinned
        // to the bottom centre above the scrolling column.
        SnackbarHost(uiState.snackbarHostState, Modifier.align(Alignment.BottomCenter))
      }
    },
  )
}

/**
 * Shared frame for every state. From top to bottom it shows the pull tab, the body (crossfaded
 * between states), the primary slot and the secondary slot, with an overlay drawn on top.
 */
@Composable
private fun DineInModalLayout(
  content: @Composable () -> Unit,
  primaryButton: (@Composable () -> Unit)?,
  secondaryButton: (@Composable () -> Unit)?,
  overlay: @Composable BoxScope.() -> Unit,
  modifier: Modifier = Modifier,
) {
  // The Box exists so that overlay can stack above the column. The nested-scroll interop
  // connection passes scroll deltas to a View-based parent, so scrolling inside the sheet can work
  // with the surrounding container.
  Box(
    modifier = modifier
      .animateContentSize()
      .clip(DqShapes.sheet)
      .background(LocalDqColorScheme.current.background)
      .nestedScroll(rememberNestedScrollInteropConnection())
  ) {
    // Scrolls when the content is taller than the space available. animateContentSize smooths the
    // height change when a new state brings a shorter or taller body.
    Column(
      modifier = Modifier
        .height(IntrinsicSize.Min)
        .verticalScroll(rememberScrollState())
        .animateContentSize(),
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      // The pull tab uses a null contentDescription because it is decorative.
      Image(
        painterResource(R.drawable.ic_pull_tab),
        contentDescription = null,
        modifier = Modifier.fillMaxWidth().edgeSpacingPadding(Space5),
      )
      PaddedSpacer(Space3)
      // The body lambda is the crossfade target, so a new state fades between bodies
      Crossfade(targetState = content, label = "DineInModalContent") { it() }
      // The slot animates in when the state supplies a primary button.
      AnimatedVisibility(visible = primaryButton != null) {
        primaryButton?.invoke()
      }
      // This spacer is always present, whether or not there is a primary button. The spacer after
      // the secondary slot is added only when that button exists.
      PaddedSpacer(Space6)
      AnimatedVisibility(visible = secondaryButton != null) {
        secondaryButton?.invoke()
      }
      if (secondaryButton != null) {
        PaddedSpacer(Space6)
      }
    }
    // Called last so that its content draws above the column.
    overlay()
  }
}

/**
 * Body for StoreNotFoundState, laid out like DineInSimpleContent. The manual search action comes
 * from the sheet buttons.
 */
@Composable
fun DineInPlainTextContent(viewState: StoreNotFoundState) {
  Column(
    modifier = Modifier.spacingPadding(Space4),
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    Text(viewState.heading, textAlign = TextAlign.Center, style = LocalDqTypography.current.h4)
    PaddedSpacer(Space1)
    Text(viewState.subheading, textAlign = TextAlign.Center, style = LocalDqTypography.current.body1)
    PaddedSpacer(Space3)
  }
}

/**
 * Body for RequestLocationPermissionsState. The heading gets extra inner padding, and the
 * permission and search actions come from the sheet buttons.
 */
@Composable
fun DineInActionTextContent(viewState: RequestLocationPermissionsState) {
  Column(
    modifier = Modifier.spacingPadding(Space3),
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    Text(
      viewState.heading,
      modifier = Modifier.spacingPadding(Space4),
      textAlign = TextAlign.Center,
      style = LocalDqTypography.current.h4,
    )
    PaddedSpacer(Space1)
    Text(viewState.subheading, textAlign = TextAlign.Center, style = LocalDqTypography.current.body1)
    PaddedSpacer(Space3)
  }
}

/**
 * Body for RestaurantClosedState. It repeats the layout of the confirmation body, but ends in a
 * card with no action.
 */
@Composable
fun DineInDetailedContent(viewState: RestaurantClosedState) {
  Column(
    modifier = Modifier.spacingPadding(Space3),
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    Text(
      viewState.heading,
      modifier = Modifier.spacingPadding(Space4),
      textAlign = TextAlign.Center,
      style = LocalDqTypography.current.h4Bold,
    )
    PaddedSpacer(Space1)
    Text(
      viewState.subheading,
      modifier = Modifier.spacingPadding(Space4),
      textAlign = TextAlign.Center,
      style = LocalDqTypography.current.body2,
    )
    PaddedSpacer(Space2)
    DineInDetailedSurface(viewState)
  }
}

/**
 * Card for RestaurantClosedState. header is addressLineOne, which becomes an empty string when
 * null, and footerBody is addressLineTwo.
 */
@Composable
private fun DineInDetailedSurface(viewState: RestaurantClosedState) {
  Card(
    shape = DqShapes.card,
    colors = CardDefaults.cardColors(containerColor = LocalDqColorScheme.current.background),
    elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
  ) {
    Text(viewState.title)
    Text(viewState.header)
    Text(viewState.footerBody)
    // footer is the opening-status text from toStatusText, tinted with bodyColor, which is the
    // brand secondary text colour.
    Text(viewState.footer, color = viewState.bodyColor)
  }
}


/**
 * Maps each DineInModalState to the UI state the sheet renders. It resolves strings and attaches
 * the host callbacks to the buttons, and it must be called from composition. For DineInStoreFound,
 * the SnackbarHostState is remembered, so it survives recomposition while that state stays in
 * place.
 */
@Composable
fun toDineInModalState(
  state: DineInModalState,
  onRequestLocationPermission: () -> Unit,
  onDismiss: () -> Unit,
  onStoreConfirmed: () -> Unit,
  onManualSearchClick: () -> Unit,
): DineInUiState = when (state) {
  // While a store is still being found, the only thing offered is a dismiss button;
  // DineInSheetContent draws no body for DismissOnlyState.
  DineInModalState.DineInFindingStore -> DismissOnlyState(
    buttonState = DineInButtonState(
      title = stringResource(R.string.widget_dismiss),
      drawableId = null,
      onClick = onDismiss,
    ),
  )

  // Both of these states show the same store-not-found message and send the user to manual search.
  DineInModalState.DineInStoreNotFound,
  DineInModalState.RequestLocationPermissionsPermanentlyDenied -> StoreNotFoundState(
    heading = stringResource(R.string.dine_in_sorry_can_t_find_your_store_location),
    subheading = stringResource(R.string.dine_in_please_manually_search_for_your_dine_in_location_below),
    buttonState = DineInButtonState(
      title = stringResource(R.string.dine_in_search_for_store_location),
      drawableId = null,
      onClick = onManualSearchClick,
    ),
  )

  // The error state reuses the manual search subheading and button. Only the heading differs from
  // the store-not-found case.
  DineInModalState.DineInError -> ErrorState(
    heading = stringResource(R.string.dine_in_something_went_wrong),
    subheading = stringResource(R.string.dine_in_please_manually_search_for_your_dine_in_location_below),
    buttonState = DineInButtonState(
      title = stringResource(R.string.dine_in_search_for_store_location),
      drawableId = null,
      onClick = onManualSearchClick,
    ),
  )

  // The primary button, which shows the locate icon, launches the permission request. footer holds
  // a manual search button state.
  DineInModalState.RequestLocationPermissionsAskAgain -> RequestLocationPermissionsState(
    heading = stringResource(R.string.dine_in_share_location_to_order_dine_in),
    subheading = stringResource(R.string.dine_in_please_allow_access_to_your_shared_location),
    buttonState = DineInButtonState(
      title = stringResource(R.string.dine_in_turn_on_my_location),
      drawableId = R.drawable.ic_locate,
      onClick = onRequestLocationPermission,
    ),
    footer = DineInButtonState(
      title = stringResource(R.string.dine_in_search_for_store_location),
      drawableId = null,
      onClick = onManualSearchClick,
    ),
  )

  is DineInModalState.DineInStoreFound -> ConfirmLocationState(
    heading = stringResource(R.string.dine_in_we_found_your_store),
    subheading = stringResource(R.string.dine_in_if_this_store_is_correct),
    title = stringResource(R.string.dine_in_restaurant),
    header = state.storeAddressLineOne,
    footerBody = state.storeAddressLineTwo,
    footer = stringResource(R.string.dine_in_confirm_location),
    onStoreConfirmed = onStoreConfirmed,
    buttonState = DineInButtonState(
      title = stringResource(R.string.dine_in_search_for_store_location),
      drawableId = null,
      onClick = onManualSearchClick,
    ),
    shouldShowWarning = state.currentCartHasItems,
    warning = stringResource(R.string.dine_in_current_items_in_your_bag_will_be_removed),
    snackbarHostState = remember { SnackbarHostState() },
  )

  is DineInModalState.RestaurantDineInClosed -> RestaurantClosedState(
    heading = stringResource(R.string.dine_in_closed),
    subheading = stringResource(R.string.dine_in_closed_place_order_at_counter),
    title = stringResource(R.string.dine_in_restaurant),
    header = state.restaurantDisplayModel.addressLineOne ?: "",
    footerBody = state.restaurantDisplayModel.addressLineTwo,
    footer = state.restaurantDisplayModel.openStatus.toStatusText(),
    bodyColor = LocalDqColorScheme.current.textIconBrandSecondaryBase,
    buttonState = DineInButtonState(
      title = stringResource(R.string.widget_dismiss),
      drawableId = null,
      onClick = onDismiss,
    ),
  )
}

/**
 * Turns an opening status into display text. Types that carry time or day pass them as format
 * arguments in that order; for example, ClosedUntilDifferentDay passes day and then time.
 */
@Composable
private fun OpenStatus.toStatusText(): String = when (this) {
  is OpenStatus.Closed -> stringResource(R.string.dine_in_closed_string)
  is OpenStatus.ClosingSoon -> stringResource(R.string.dine_in_closing_soon_at, time)
  is OpenStatus.ClosingSoonOnDifferentDay -> stringResource(R.string.dine_in_closing_soon_at_diff_day, day, time,)
  is OpenStatus.ClosedUntil -> stringResource(R.string.dine_in_closed_until_time, time)
  is OpenStatus.ClosedUntilDifferentDay -> stringResource(R.string.dine_in_closed_until_time_diff_day, day, time,)
  // Types without an is check here are matched by equality as singleton objects. They take no
  // format arguments.
  OpenStatus.ComingSoon -> stringResource(R.string.dine_in_coming_soon)
  is OpenStatus.Open -> stringResource(R.string.dine_in_open)
  is OpenStatus.OpenUntil -> stringResource(R.string.dine_in_open_until_time, time)
  is OpenStatus.OpenUntilDifferentDay -> stringResource(R.string.dine_in_open_until_time_diff_day, day, time,)
  OpenStatus.TemporarilyClosed -> stringResource(R.string.dine_in_closed_temporarily)
  OpenStatus.TemporarilyUnavailable -> stringResource(R.string.dine_in_unavailable_temp)
  is OpenStatus.Unknown -> stringResource(R.string.dine_in_unavailable)
}
