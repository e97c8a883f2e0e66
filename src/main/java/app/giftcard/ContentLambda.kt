/*
 * Returns the fragment's Compose content: inside the selected theme it collects the view model's
 * card state and event list, and hands both to NewGiftCardScreen with callbacks bound to the view
 * model and to the fragment's keyboard and back navigation.
 */
package app.giftcard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.theme.ThemeProvider
import com.selnonex.dairyqueen.features.checkout.giftcard.NewGiftCardFragment

/**
 * Content of [NewGiftCardFragment]: the new gift card screen wrapped in the selected theme.
 */
fun NewGiftCardFragment.newGiftCardContent(): @Composable () -> Unit = {
  ThemeProvider(getSelectedTheme.theme) {

    // Both collections pause while the lifecycle is below STARTED and resume from the flows'
    // latest values.
    val state by viewModel.cardStateFlow.collectAsStateWithLifecycle()
    val events by viewModel.items.collectAsStateWithLifecycle()

    NewGiftCardScreen(
      viewModelState = state,
      events = events,
      actions = NewGiftCardActions(
        onCardNumberChange = viewModel::updateCardNumber,
        onPinChange = viewModel::updatePin,
        onApplyClick = viewModel::applyGiftCard,
        hideKeyboard = this::hideKeyboard,
        markEventHandled = viewModel::markEventHandled,
        onBack = { returnToMainFragment() },
      ),
    )
  }
}
