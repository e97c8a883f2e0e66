/*
 * Builds the verification screen's content: the first function applies the fragment's selected
 * theme, and the second wires the fragment's view model methods into the screen's actions.
 */
package app.mfa

import cart.DispatchingLambda
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import com.selnonex.dairyqueen.features.mfa.MfaFragment
import theme.ThemeProvider

/** Fragment content wrapped in the currently selected app theme. */
@Composable
internal fun MfaComposeLambda(fragment: MfaFragment, composeView: ComposeView) {
   ThemeProvider(fragment.getSelectedTheme.theme) {
      MfaComposeLambda(composeView, fragment)
   }
}

@Composable
internal fun MfaComposeLambda(composeView: ComposeView, fragment: MfaFragment) {
   // Remembered per compose view, so the back lambda is not rebuilt on each recomposition.
   val onBackPressed = remember(composeView) { DispatchingLambda(composeView, 2) }
   MfaScreen(
      MfaActions(
         onBackPressed,
         fragment.viewModel::onSubmit,
         fragment.viewModel::onResendCode,
         fragment.viewModel::updateMfaCode
      ),
      fragment.viewModel
   )
}
