package com.selnonex.dairyqueen.features.mfa

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.mfa.Loading
import app.mfa.MfaActions
import app.mfa.MfaScreenState
import app.mfa.MfaSnackbarEffect
import app.mfa.MfaViewModel
import app.mfa.SnackbarState
import com.selnonex.dairyqueen.production.R
import f4.a_2
import j5.z_2
import theme.ShapesLocal

/**
 * The email-code step's screen on [MfaViewModel]: back, the header ("let's verify you", the email the code went
 * to, how long it lasts: the loaded MFA messages' text where there is one), the six-digit code field (its error
 * after a malformed submission), Submit (a progress indicator while the code is checked) and "didn't get a code?"
 * with Resend. The view model's queued messages (code invalid, code issued, too many tries, general error, account
 * created) show one at a time as snackbars through the code step's own handler ([MfaSnackbarEffect]).
 */
@Composable
fun MfaCodeForm(viewModel: MfaViewModel, actions: MfaActions) {
    val state by viewModel.uiStateFlow.collectAsState()
    val queue by viewModel.snackbarQueueFlow.collectAsState()
    val messages = viewModel.messages
    val colors = ShapesLocal.current
    val dismiss = stringResource(R.string.widget_dismiss)
    val snackbarState = remember {
        mutableStateOf(SnackbarState(SnackbarHostState(), dismiss, colors.containUtilityErrorBase, colors.textIconNeutralInverse))
    }
    val screenState = MfaScreenState(
        toolbarHeader = stringResource(R.string.mfa_toolbar_header),
        backIcon = a_2.of(painterResource(R.drawable.ic_back)),
        backContentDescription = stringResource(R.string.toolbar_back),
        verifyHeader = stringResource(R.string.mfa_lets_verify_you),
        verifySubheader = stringResource(R.string.mfa_enter_code_sent_to),
        verifyEmail = stringResource(R.string.mfa_email, state.userEmail.orEmpty()),
        verifyCodeExpires = messages?.codeTtlMessage ?: stringResource(R.string.mfa_code_expires_in),
        submitButtonText = stringResource(R.string.mfa_submit_code),
        resendButtonText = stringResource(R.string.mfa_resend_code),
        noCodeText = stringResource(R.string.mfa_didnt_get_code),
        onBackPressed = actions.onBackPressed,
        onSubmitPressed = actions.onSubmitPressed,
        onResendCodePressed = actions.onResendCodePressed,
        onTextFieldChanged = { text -> actions.onTextFieldChanged(TextFieldValue(text)) },
        snackbarState = snackbarState.value,
        showTextFieldError = state.showTextFieldError,
        textFieldValue = z_2(state.mfaCode),
        textFieldLabel = stringResource(R.string.mfa_verification_code_number),
        textFieldErrorText = messages?.localCodeValidation ?: stringResource(R.string.mfa_invalid_verification_code),
        maxCharacters = state.maxCharacters,
    )
    // The first queued message is shown; the handler then drops it from the queue, which shows the next.
    LaunchedEffect(
        queue,
        MfaSnackbarEffect(
            queue.firstOrNull(),
            screenState,
            colors.containUtilityErrorBase,
            messages,
            stringResource(R.string.mfa_code_invalid_message),
            stringResource(R.string.mfa_general_error_message),
            colors.containUtilitySuccessBase,
            stringResource(R.string.mfa_code_issued_message),
            stringResource(R.string.mfa_code_max_message),
            viewModel,
            snackbarState,
        ),
    )
    val loading = state.loadingState == Loading
    Scaffold(
        snackbarHost = {
            SnackbarHost(screenState.snackbarState.snackbarHostState) { data ->
                Snackbar(
                    data,
                    containerColor = screenState.snackbarState.snackbarContainerColor,
                    contentColor = screenState.snackbarState.snackbarContentColor,
                )
            }
        },
    ) { padding ->
        Column(
            Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = screenState.onBackPressed) {
                    Icon(screenState.backIcon, contentDescription = screenState.backContentDescription)
                }
                Text(screenState.toolbarHeader, style = MaterialTheme.typography.titleMedium)
            }
            Text(screenState.verifyHeader, style = MaterialTheme.typography.headlineSmall)
            Text(screenState.verifySubheader)
            Text(screenState.verifyEmail, style = MaterialTheme.typography.titleSmall)
            Text(screenState.verifyCodeExpires, style = MaterialTheme.typography.bodySmall)
            OutlinedTextField(
                value = state.mfaCode,
                onValueChange = { value -> if (value.text.length <= screenState.maxCharacters) actions.onTextFieldChanged(value) },
                label = { Text(screenState.textFieldLabel) },
                isError = screenState.showTextFieldError,
                supportingText = if (screenState.showTextFieldError) {
                    { Text(screenState.textFieldErrorText) }
                } else {
                    null
                },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )
            if (loading) {
                CircularProgressIndicator(Modifier.align(Alignment.CenterHorizontally))
            } else {
                Button(onClick = screenState.onSubmitPressed, modifier = Modifier.fillMaxWidth()) {
                    Text(screenState.submitButtonText.uppercase())
                }
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(screenState.noCodeText)
                TextButton(onClick = screenState.onResendCodePressed) {
                    Text(screenState.resendButtonText.uppercase())
                }
            }
        }
    }
}
