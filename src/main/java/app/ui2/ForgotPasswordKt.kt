/*
 * Builds the forgot-password confirmation screen. ForgotPasswordScreen resolves the close icon,
 * the texts and a remembered scroll state into one ForgotPasswordState. ForgotPasswordContent then
 * lays that state out in a bottom-sheet scaffold, with a top bar and a body that receives the
 * scaffold padding.
 */
@file:JvmName("ForgotPasswordKt")

package app.ui2

import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.compose3.AppBarAction
import app.sheet.BottomSheetScaffold
import com.selnonex.dairyqueen.production.R
import forgotpassword.route.ForgotPasswordState

@Composable
public fun ForgotPasswordContent(state: ForgotPasswordState) {
  BottomSheetScaffold(androidx.compose.foundation.layout.c_2.o(Modifier), topBar = { ForgotPasswordTopBar(state) }, content = { padding -> ForgotPasswordBody(state, padding) });
}

@Composable
public fun ForgotPasswordScreen(onBackToSignIn: Function0<Unit>) {
  // The same onBackToSignIn callback is handed to both the toolbar close action and the
  // back-to-sign-in slot, so both leave the screen the same way.
  val state = ForgotPasswordState(AppBarAction(painterResource(R.drawable.ic_close), stringResource(R.string.toolbar_close), onBackToSignIn, true), stringResource(R.string.forgot_password_check_your_inbox), stringResource(R.string.forgot_password_we_ve_sent_you_an_email), stringResource(R.string.forgot_password_back_to_sign_in), onBackToSignIn, rememberScrollState());
  ForgotPasswordContent(state);
}
