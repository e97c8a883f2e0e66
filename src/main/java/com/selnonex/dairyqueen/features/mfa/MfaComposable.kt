package com.selnonex.dairyqueen.features.mfa

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalView
import androidx.fragment.app.findFragment
import androidx.navigation.findNavController
import app.mfa.MfaActions
import app.mfa.MfaScreen
import app.mfa.MfaViewModel
import kotlinx.coroutines.launch
import theme.ThemeProvider

/**
 * The email-code step of [MfaFragment]. Submitting hides the keyboard (through [clearFocus]),
 * shows the loading state and checks the code; resending asks the server for a new code; back
 * leaves the step. The screen ([MfaScreen]) is drawn in the fragment's theme.
 */
@Composable
fun MfaComposable(mfaViewModel: MfaViewModel, clearFocus: () -> Unit) {
    val scope = rememberCoroutineScope()
    val view = LocalView.current
    val actions = MfaActions(
        onBackPressed = { view.findNavController().popBackStack() },
        onSubmitPressed = {
            clearFocus()
            scope.launch {
                mfaViewModel.resetState()
                mfaViewModel.verifyCode()
            }
        },
        onResendCodePressed = { scope.launch { mfaViewModel.resendCode() } },
        onTextFieldChanged = mfaViewModel::setMfaCode,
    )
    ThemeProvider(view.findFragment<MfaFragment>().getSelectedTheme.theme) {
        MfaScreen(actions, mfaViewModel)
    }
}
