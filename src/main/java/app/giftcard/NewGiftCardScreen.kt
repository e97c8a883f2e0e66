/*
 * Renders the add-gift-card form and reports apply results as snackbars. NewGiftCardScreen turns
 * view model state and field errors into a flat NewGiftCardScreenState of resolved strings and
 * callbacks, which NewGiftCardScaffold and GiftCardDetails read. Pending events go to
 * processEvents in a LaunchedEffect, where each one hides the keyboard, shows a snackbar and is
 * then handed back through markEventHandled.
 */
package app.giftcard

import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.selnonex.dairyqueen.production.R
import app.cart4.ScreenContent
import app.compose3.AppBarAction
import app.compose3.AppDivider
import app.compose3.AppToolbar
import app.compose3.PaddedSpacer
import app.compose3.SnackbarMessage
import app.compose3.TextField
import app.theme.LocalAppColors
import app.theme.LocalAppTypography
import app.support.FieldError
import theme.Space1
import theme.Space2
import app.ui.deals.PrimaryButton

@Composable
fun NewGiftCardScreen(
  viewModelState: NewGiftCardState,
  events: List<NewGiftCardViewModel.NewGiftCardEvent>,
  actions: NewGiftCardActions,
) {
  // This state is rebuilt on every recomposition, but the SnackbarHostState is remembered, so a
  // snackbar that is showing survives recomposition.
  val giftCardScreenState = NewGiftCardScreenState(
    snackbarHostState = remember { SnackbarHostState() },
    toolbarTitle = stringResource(R.string.checkout_add_a_gift_card),
    toolbarAction = AppBarAction(
      icon = painterResource(id = R.drawable.ic_close),
      contentDescription = stringResource(R.string.toolbar_close),
      onInvoke = actions.onBack,
      enabled = true,
    ),
    title = stringResource(R.string.checkout_new_gift_card),
    cardNumber = viewModelState.cardNumber,
    onCardNumberChange = actions.onCardNumberChange,
    cardNumberErrorText = when (viewModelState.cardNumberError) {
      // Only INVALID and EMPTY produce text; VALID and NONE give null, which GiftCardDetails
      // treats as no error.
      FieldError.INVALID -> stringResource(R.string.checkout_gift_card_number_invalid)
      FieldError.EMPTY -> stringResource(id = R.string.widget_this_field_is_required)
      FieldError.VALID, FieldError.NONE -> null
    },
    cardNumberLabel = stringResource(R.string.checkout_card_number),
    cardNumberContentDescription = stringResource(R.string.checkout_card_number_content_description),
    pin = viewModelState.pin,
    onPinChange = actions.onPinChange,
    pinErrorText = when (viewModelState.pinError) {
      // This uses the same mapping as the card number, with PIN-specific messages for INVALID and
      // EMPTY.
      FieldError.INVALID -> stringResource(id = R.string.checkout_gift_card_pin_invalid)
      FieldError.EMPTY -> stringResource(id = R.string.checkout_gift_card_pin_required)
      FieldError.VALID, FieldError.NONE -> null
    },
    pinLabel = stringResource(R.string.checkout_pin),
    pinContentDescription = stringResource(R.string.checkout_pin_content_description),
    pinSupportingText = stringResource(R.string.checkout_gift_card_pin_helper_text),
    giftCardInformation = stringResource(R.string.checkout_gift_cards_not_saved),
    applyButtonText = stringResource(R.string.checkout_apply),
    applyButtonOnClick = actions.onApplyClick,
  )

  // Snackbar texts are resolved here because processEvents is a suspend function outside
  // composition and cannot call stringResource.
  val serverErrorMessage = stringResource(R.string.checkout_gift_card_unable_to_apply)
  val errorMessage = stringResource(R.string.checkout_gift_card_zero_balance)
  // uppercase() without a locale argument is locale-invariant.
  val dismissLabel = stringResource(R.string.widget_dismiss).uppercase()

  // The effect is keyed on the list, so a changed list cancels the running pass, including any
  // snackbar being shown, and starts over.
  LaunchedEffect(events) {
    processEvents(events, giftCardScreenState, serverErrorMessage, errorMessage, dismissLabel, actions.hideKeyboard, actions.markEventHandled)
  }

  NewGiftCardScaffold(giftCardScreenState)
}

@Composable
fun NewGiftCardScaffold(state: NewGiftCardScreenState) {
  ScreenContent(
    snackbarHostState = state.snackbarHostState,
    toolbar = {
      AppToolbar(
        title = state.toolbarTitle,
        transparentToolbar = false,
        primaryAction = state.toolbarAction,
        secondaryAction = null,
      )
    },
    content = {
      GiftCardDetails(
        state = state,
      )
    },
  )
}

/*
 * If any errors occurred while applying the gift card, show an error so that the user knows we were unable to add a gift card.
 */
suspend fun processEvents(events: List<NewGiftCardViewModel.NewGiftCardEvent>, giftCardScreenState: NewGiftCardScreenState, cardNumberError: String, pinError: String, dismissLabel: String, hideKeyboard: () -> Unit, markEventHandled: (NewGiftCardViewModel.NewGiftCardEvent) -> Unit) {
  // Events are handled one at a time: showSnackbar suspends until the snackbar is dismissed or
  // times out, so the next event waits.
  for (event in events) {
    when (event) {
      is GiftCardEventApply -> {
        hideKeyboard()
        // Apply events show the text read from checkout_gift_card_unable_to_apply, which arrives
        // under the parameter name cardNumberError.
        giftCardScreenState.snackbarHostState.showSnackbar(SnackbarMessage(message = cardNumberError, actionLabel = dismissLabel))
      }

      is GiftCardEventClose -> {
        hideKeyboard()
        // Close events show the text read from checkout_gift_card_zero_balance, which is passed in
        // as pinError.
        giftCardScreenState.snackbarHostState.showSnackbar(SnackbarMessage(message = pinError, actionLabel = dismissLabel))
      }
    }
    // This runs after the snackbar returns, so an event whose pass is cancelled mid-snackbar is
    // not marked; an event of any other type is marked without a snackbar.
    markEventHandled(event)
  }
}

@Composable
fun GiftCardDetails(
  state: NewGiftCardScreenState,
) {
  PaddedSpacer(Space1)
  Text(
    text = state.title,
    style = LocalAppTypography.current.title,
  )
  // Input is filtered to digits, so pasting 1234-5678 yields 12345678, and it is capped at 16
  // characters.
  TextField(
    value = state.cardNumber,
    onValueChange = state.onCardNumberChange,
    label = state.cardNumberLabel,
    labelDesc = state.cardNumberContentDescription,
    errorMessage = state.cardNumberErrorText ?: "",
    isError = state.cardNumberErrorText != null,
    maxLength = 16,
    inputFilter = { input: String -> input.filter(Char::isDigit) },
  )
  // Unlike the card number, the PIN has no input filter, so any characters up to 8 are accepted.
  TextField(
    value = state.pin,
    onValueChange = state.onPinChange,
    label = state.pinLabel,
    labelDesc = state.pinContentDescription,
    errorMessage = state.pinErrorText ?: "",
    isError = state.pinErrorText != null,
    helperMessage = state.pinSupportingText,
    maxLength = 8,
  )

  PaddedSpacer(Space1)

  AppDivider()

  PaddedSpacer(Space1)

  Text(
    text = state.giftCardInformation,
    style = LocalAppTypography.current.body,
    color = LocalAppColors.current.secondaryText,
  )

  PaddedSpacer(Space2)

  PrimaryButton(
    text = state.applyButtonText,
    onClick = state.applyButtonOnClick,
  )
}
