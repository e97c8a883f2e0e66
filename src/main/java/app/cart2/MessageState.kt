package app.cart2

import androidx.activity.compose.BackHandler
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import cart.EmptyBottomSheetState

/** The save-order banner as the cart's message card shows it: its [text] and its close. */
data class SaveOrderMessage(val text: String, val dismissText: String, val onDismiss: () -> Unit)

/** The cart's message card (InitializedState.message): [ShownMessage] or [NoMessage]. */
sealed class CartMessageCard

data class ShownMessage(val message: SaveOrderMessage) : CartMessageCard()

object NoMessage : CartMessageCard()

/** What the cart's content (ScaffoldContent) draws beside its sections, in compiled form. */
object MessageState {
    /** Each of the cart's snackbars, as its snackbar host draws it: (data, composer, changed) in compiled form. */
    @JvmField
    val snackbar: (Any?, Any?, Any?) -> Unit = { data, composer, _ -> inComposition(composer!!) { Snackbar(data as SnackbarData) } }

    /** While the bottom sheet shows, back closes it (CartActions.onDismissBottomSheet) instead of leaving the cart. */
    @JvmStatic
    fun Effects(state: InitializedState, composer: Any, changed: Int) = inComposition(composer) {
        BackHandler(enabled = state.sheetContent !is EmptyBottomSheetState) { state.actions.onDismissBottomSheet.invoke() }
    }
}
