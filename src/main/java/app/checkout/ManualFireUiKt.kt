/*
 * Compose helpers for the manual fire screen. One effect turns fire results into snackbars, and a
 * scaffold places the top bar, bottom bar and content around one shared state. A navigator
 * extension opens the screen's route for an order id.
 */
package app.checkout

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.sheet.ScreenScaffold
import com.selnonex.dairyqueen.production.R
import app.navigation4.AccountNavigator
import java.util.Locale

@Composable
fun showFireResultToast(
    results: List<Boolean>,
    state: ContactInfoUiState,
    onResultShown: (Boolean) -> Unit
) {
    val successMessage = stringResource(R.string.checkout_confirmation_order_fire_success_toast)
    val errorMessage = stringResource(R.string.widget_something_went_wrong_try_again)
    // Locale.ROOT keeps the upper-casing independent of the device locale.
    val dismissLabel = stringResource(R.string.widget_dismiss).uppercase(Locale.ROOT)
    // Shows a message for every fire result and reports it back once shown
    LaunchedEffect(results) {
        // The effect restarts whenever a results list unequal to the previous one arrives, and
        // then walks the whole list from the start again.
        results.forEach { succeeded ->
            state.showSnackbar(if (succeeded) successMessage else errorMessage, dismissLabel)
            onResultShown(succeeded)
        }
    }
}

@Composable
fun showManualFireScreen(
    state: ContactInfoUiState
) {
    ScreenScaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { ManualFireTopBar(state) },
        bottomBar = { ManualFireBottomBar(state) },
        content = { ManualFireContent(state) }
    )
}

fun AccountNavigator.sendFireOrder(
    orderId: String
) {
    // Opens the route built from the given order id, passing null as the second navigate argument.
    navigate(ManualFireRoute(orderId), null)
}
