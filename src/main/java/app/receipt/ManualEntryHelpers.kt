/*
 * Builds the state and dialog for naming a favorite order, plus a helper that hands an executor,
 * label and block to a scheduling call. createOrderNameState reads its texts from string
 * resources, wraps the current name and its change callback in an InputFieldState, and bundles
 * that with button texts and callbacks. showOrderNameDialog takes the resulting state and renders
 * it. The abstract class implements n1_2 with empty bodies for a and b.
 */
package app.receipt

import a7.n1_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.window.Dialog
import androidx.credentials.playservices.controllers.identitycredentials.getcredential.b_2
import androidx.lifecycle.MutableLiveData
import com.selnonex.dairyqueen.production.R
import app.compose2.j3_2
import java.util.Locale
import java.util.concurrent.Executor
import na.a0_2
import app.compose3.InputFieldState
import app.ui.deals.b6_2
import app.favorite.orders.FavoriteOrderNameDialogContent
import app.favorite.orders.FavoriteOrderNameDialogState

abstract class ManualEntryHelpers : n1_2 {

    override fun b() {
    }

    override fun a() {
    }

    companion object {
        @JvmStatic
        @Composable
        fun createOrderNameState(
            orderName: TextFieldValue,
            orderNameChanged: (TextFieldValue) -> Unit,
            onDismiss: () -> Unit,
            onSave: () -> Unit
        ): FavoriteOrderNameDialogState {
            val title = stringResource(R.string.favorite_orders_name_favorite_title)
            val subtitle = stringResource(R.string.favorite_orders_name_favorite_subtitle)
            val placeholder = stringResource(R.string.favorite_orders_name_favorite_hint)
            // Keyed on orderNameChanged, so the clear handler is rebuilt only when a different
            // change callback is passed, not on every recomposition.
            val onClear = remember(orderNameChanged) { j3_2(9, orderNameChanged) }
            val textFieldState = InputFieldState(
                orderName,
                orderNameChanged,
                false,
                null,
                false,
                placeholder,
                null,
                null,
                null,
                onClear,
                24
            )
            // Uppercasing with Locale.ROOT keeps the button text the same whatever the device
            // locale, so a Turkish locale does not turn "i" into a dotted capital.
            val cancelButtonText = stringResource(R.string.favorite_orders_cancel).uppercase(Locale.ROOT)
            val saveButtonText = stringResource(R.string.favorite_orders_name_favorite_save).uppercase(
                Locale.ROOT
            )
            // Save stays disabled until the name has at least one non-whitespace character, so
            // both "" and "   " turn it off.
            val isSaveEnabled = !orderName.text.isBlank()
            return FavoriteOrderNameDialogState(
                title,
                subtitle,
                textFieldState,
                cancelButtonText,
                saveButtonText,
                onDismiss,
                onSave,
                isSaveEnabled
            )
        }

        @JvmStatic
        @Composable
        fun showOrderNameDialog(state: FavoriteOrderNameDialogState) {
            // A back press or an outside tap calls state.onDismiss.
            Dialog(onDismissRequest = state.onDismiss) {
                FavoriteOrderNameDialogContent(state)
            }
        }

        @JvmStatic
        fun scheduleTrace(
            tracer: a0_2, label: String, executor: Executor, block: () -> Unit
        ): a0_2 {
            // The LiveData starts out holding a0_2.c and is handed on inside the b_2 value.
            val stateData = MutableLiveData<Any?>(a0_2.c)
            b6_2.b(b_2(executor, tracer, label, block, stateData))
            // The caller gets a new a0_2 instance back, not the tracer it passed in.
            return a0_2()
        }
    }
}
