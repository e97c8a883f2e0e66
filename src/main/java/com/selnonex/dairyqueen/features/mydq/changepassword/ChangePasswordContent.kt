package com.selnonex.dairyqueen.features.mydq.changepassword

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.changepassword.compose.ChangePasswordViewModel
import app.changepassword.compose.DoShowAlertMessage
import app.changepassword.compose.DoShowPasswordChangedAlertMessage
import androidx.compose.ui.platform.LocalView
import androidx.navigation.findNavController
import app.renlavik.MyDqStateHolder
import app.support.FieldError
import com.selnonex.dairyqueen.production.R

/**
 * The change-password screen as its fragment sets it: the current password, the new one with its
 * rules and its confirmation, each with its own error; saving sends the change once the form
 * passes. The server's refusal shows as an alert; a changed password is confirmed, then the
 * screen leaves its place on the navigation stack (nothing observes [holder]'s back events).
 */
@Composable
internal fun ChangePasswordContent(viewModel: ChangePasswordViewModel, holder: MyDqStateHolder, theme: Any?) {
    val state by viewModel.state.collectAsState()
    val isSubmitting by viewModel.isSubmitting.collectAsState()
    val events by viewModel.events.collectAsState()
    val view = LocalView.current
    val leave: () -> Unit = { view.findNavController().popBackStack() }

    Column(modifier = Modifier.fillMaxSize()) {
        Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth()) {
            IconButton(onClick = leave) {
                Icon(painterResource(R.drawable.ic_back), contentDescription = stringResource(R.string.toolbar_back))
            }
            Text(stringResource(R.string.change_password_change_my_password))
        }
        Column(
            verticalArrangement = Arrangement.spacedBy(12.dp),
            modifier = Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(16.dp),
        ) {
            Text(stringResource(R.string.change_password_don_t_worry_once_you_change_your_password_you_ll_still_stay_logged_in))
            PasswordField(
                value = state.currentPassword,
                onValueChange = viewModel::updateCurrentPassword,
                label = stringResource(R.string.change_password_current_password),
                error = when (state.currentPasswordError) {
                    FieldError.EMPTY -> stringResource(R.string.change_password_current_password_required)
                    FieldError.INVALID -> stringResource(R.string.change_password_incorrect_password)
                    else -> null
                },
            )
            PasswordField(
                value = state.newPassword,
                onValueChange = viewModel::updateNewPassword,
                label = stringResource(R.string.change_password_new_password),
                error = when (state.newPasswordError) {
                    FieldError.EMPTY -> stringResource(R.string.change_password_new_password_required)
                    FieldError.INVALID -> stringResource(R.string.sign_up_password_must_contain)
                    else -> null
                },
            )
            if (!state.doesNewPasswordMeetRequirements) {
                Text(stringResource(R.string.sign_up_password_must_contain))
            }
            PasswordField(
                value = state.newPasswordConfirmation,
                onValueChange = viewModel::updateNewPasswordConfirmation,
                label = stringResource(R.string.change_password_confirm_new_password),
                error = when (state.newPasswordConfirmationError) {
                    FieldError.EMPTY -> stringResource(R.string.change_password_confirm_new_password_required)
                    FieldError.INVALID -> stringResource(R.string.change_password_password_does_not_match)
                    else -> null
                },
            )
        }
        Button(
            onClick = viewModel::validateAndSubmit,
            enabled = !isSubmitting,
            modifier = Modifier.fillMaxWidth().padding(16.dp),
        ) {
            if (isSubmitting) {
                CircularProgressIndicator(modifier = Modifier.size(20.dp))
            } else {
                Text(stringResource(R.string.change_password_save))
            }
        }
    }

    when (val event = events.firstOrNull()) {
        is DoShowAlertMessage -> AlertDialog(
            onDismissRequest = { viewModel.markEventHandled(event) },
            title = { Text(event.title) },
            text = { Text(event.message) },
            confirmButton = {
                TextButton(onClick = { viewModel.markEventHandled(event) }) { Text(stringResource(R.string.ok)) }
            },
        )
        DoShowPasswordChangedAlertMessage -> AlertDialog(
            onDismissRequest = {
                viewModel.markEventHandled(event)
                leave()
            },
            text = { Text(stringResource(R.string.change_password_password_saved)) },
            confirmButton = {
                TextButton(onClick = {
                    viewModel.markEventHandled(event)
                    leave()
                }) { Text(stringResource(R.string.ok)) }
            },
        )
        null -> Unit
    }
}

@Composable
private fun PasswordField(value: TextFieldValue, onValueChange: (TextFieldValue) -> Unit, label: String, error: String?) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        label = { Text(label) },
        isError = error != null,
        supportingText = error?.let { { Text(it) } },
        visualTransformation = PasswordVisualTransformation(),
        singleLine = true,
        modifier = Modifier.fillMaxWidth(),
    )
}
