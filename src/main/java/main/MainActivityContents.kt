package main

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.di2.CouponCodeMessage
import app.di2.SignUpCompletedMessage
import com.selnonex.dairyqueen.MainActivity
import com.selnonex.dairyqueen.production.R

/**
 * The main activity's snackbars: its view model's queued messages, oldest first, one at a time;
 * each is marked handled once its snackbar is gone. (The same bodies as
 * app.di2.MainActivityEventCollector kind 0, drawn with the library's snackbar host.)
 */
@Composable
fun SnackbarContent(activity: MainActivity) {
    val viewModel = activity.viewModel
    val messages by viewModel.messages.collectAsState()
    val hostState = remember { SnackbarHostState() }
    val message = messages.firstOrNull()
    val text = when (message) {
        SignUpCompletedMessage -> stringResource(R.string.sign_up_success_snackbar_message)
        // The refused coupon's code.
        is CouponCodeMessage -> message.code.orEmpty()
        null -> null
    }
    LaunchedEffect(message) {
        if (message != null && text != null) {
            hostState.showSnackbar(text, withDismissAction = true)
            viewModel.markSnackbarEventHandled(message)
        }
    }
    Box(Modifier.fillMaxSize()) {
        SnackbarHost(hostState, Modifier.align(Alignment.BottomCenter))
    }
}

/**
 * The main activity's coupon modals: the oldest queued one, with its header and message, until it
 * is dismissed (then it is marked handled and the next one shows). (The same bodies as
 * app.di2.MainActivityEventCollector kind 1.)
 */
@Composable
fun ModalContent(activity: MainActivity) {
    val viewModel = activity.viewModel
    val modals by viewModel.couponModals.collectAsState()
    val modal = modals.firstOrNull() ?: return
    AlertDialog(
        onDismissRequest = { viewModel.markModalEventHandled(modal) },
        confirmButton = {
            TextButton(onClick = { viewModel.markModalEventHandled(modal) }) {
                Text(stringResource(R.string.widget_dismiss))
            }
        },
        title = { Text(modal.header) },
        text = { Text(modal.message) },
    )
}
