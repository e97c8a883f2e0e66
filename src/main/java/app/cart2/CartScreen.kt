/*
 * Draws the loaded cart and its dialogs from an InitializedState. inComposition wraps a composable
 * block so that its return value lands in a local. It casts that lambda to the (Composer, Int)
 * function a composable is at runtime and calls it with the composer unwrapped by
 * ComposeBridge.real. CartContent uses it to lay out the bottom-sheet scaffold from
 * ScaffoldContent and CartScreenLambda objects. CartFooter uses it to show whichever of its four
 * dialogs the state's flags and values call for, each wired to its CartActions callback.
 */
package app.cart2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.favorite.orders.SaveOrderState
import com.selnonex.dairyqueen.production.R
import h3.ComposeBridge

/** Runs [block] as composable content with the composer that a decompiled caller hands over as an argument. */
@Suppress("UNCHECKED_CAST")
internal fun <R> inComposition(composer: Any, block: @Composable () -> R): R {
    // The block runs synchronously inside the invoke below, so result is set by the time it is
    // read, and the unchecked cast back to R relies on that.
    var result: Any? = null
    val content: @Composable () -> Unit = { result = block() }
    (content as (Composer, Int) -> Unit).invoke(ComposeBridge.real(composer), 0)
    return result as R
}

/**
 * The loaded cart (CartScreenLambda variant 1): the bottom-sheet scaffold with the toolbar (CartScreenLambda
 * variant 0) over the content, and the sheet; both are ScaffoldContent (kind 0 the sheet, 1 the body).
 */
@Suppress("UNCHECKED_CAST")
fun CartContent(state: InitializedState, composer: Any, changed: Int) = inComposition(composer) {
    // ComposeBridge.content turns each bridge object into a composable lambda. Each cast only
    // gives it the shape of its slot: no arguments, a ColumnScope receiver, or PaddingValues. The
    // sheet opens and closes through the state's sheetState.
    app.sheet.Scaffold(
        topBar = ComposeBridge.content(CartScreenLambda(state)) as @Composable () -> Unit,
        sheetContent = ComposeBridge.content(ScaffoldContent(state, 0)) as @Composable ColumnScope.() -> Unit,
        scaffoldState = state.sheetState,
        content = ComposeBridge.content(ScaffoldContent(state, 1)) as @Composable (PaddingValues) -> Unit,
    )
}

/** Over the loaded cart (CartScreenLambda variant 2): its dialogs (fee disclaimer, naming and deleting a favorite, a failed check). */
fun CartFooter(state: InitializedState, composer: Any, changed: Int) = inComposition(composer) {
    val actions = state.actions
    val disclaimer = state.feeDisclaimerState
    // Both an outside tap and the OK button call the disclaimer's own onDismiss, and a null title
    // or body leaves that slot out of the dialog.
    if (disclaimer.openInfoDialog) {
        AlertDialog(
            onDismissRequest = disclaimer.onDismiss,
            confirmButton = { TextButton(onClick = disclaimer.onDismiss) { Text(stringResource(R.string.widget_okay)) } },
            title = disclaimer.title?.let { title -> { Text(title) } },
            text = disclaimer.body?.let { body -> { Text(body) } },
        )
    }
    // The name field shows faveOrderName and sends each edit to onOrderNameChanged. The dialog
    // stays up while isSaveDialogVisible is true, whatever its buttons call.
    if (state.isSaveDialogVisible) {
        AlertDialog(
            onDismissRequest = { actions.onDismissSaveDialog.invoke() },
            confirmButton = {
                TextButton(onClick = { actions.onSave.invoke() }) {
                    Text(stringResource(R.string.favorite_orders_name_favorite_save))
                }
            },
            dismissButton = {
                TextButton(onClick = { actions.onDismissSaveDialog.invoke() }) {
                    Text(stringResource(R.string.favorite_orders_cancel))
                }
            },
            title = { Text(stringResource(R.string.favorite_orders_name_favorite_title)) },
            text = {
                OutlinedTextField(
                    value = state.faveOrderName,
                    onValueChange = { name -> actions.onOrderNameChanged.invoke(name) },
                    label = { Text(stringResource(R.string.favorite_orders_name_favorite_hint)) },
                )
            },
        )
    }
    val favorites = state.favoriteOrders as? SaveOrderState.Visible
    // Shown only while the flag is set and the favorites state is Visible; with any other
    // favorites state the flag alone shows nothing.
    if (state.isDeleteDialogVisible && favorites != null) {
        AlertDialog(
            onDismissRequest = { actions.onDismissDeleteDialog.invoke() },
            confirmButton = {
                TextButton(onClick = { actions.onDismissDeleteDialog.invoke() }) {
                    Text(stringResource(R.string.favorite_orders_cancel))
                }
            },
            title = { Text(stringResource(R.string.favorite_orders_delete_title)) },
            text = {
                Column {
                    Text(stringResource(R.string.favorite_orders_delete_subtitle, "one of these"))
                    favorites.favoriteOrders.forEach { favorite ->
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // A favorite with a null name shows an empty label beside its delete
                            // button.
                            Text(favorite.name.orEmpty(), modifier = Modifier.weight(1f))
                            TextButton(onClick = { actions.onDelete.invoke(favorite) }) {
                                Text(stringResource(R.string.favorite_orders_delete))
                            }
                        }
                    }
                }
            },
        )
    }
    val dialog = state.dialogState
    // A non-null dialogState keeps the failed-check dialog up, and both OK and an outside tap call
    // onDismissBottomSheet. A null message falls back to the generic try-again text.
    if (dialog != null) {
        AlertDialog(
            onDismissRequest = { actions.onDismissBottomSheet.invoke() },
            confirmButton = {
                TextButton(onClick = { actions.onDismissBottomSheet.invoke() }) { Text(stringResource(R.string.widget_okay)) }
            },
            title = { Text(stringResource(R.string.widget_oops_something_went_wrong)) },
            text = { Text(dialog.message ?: stringResource(R.string.widget_something_went_wrong_try_again)) },
        )
    }
}
