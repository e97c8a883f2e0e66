package app.forgotpassword

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import com.selnonex.dairyqueen.features.onboarding.forgotpassword.ForgotPasswordFragment
import app.core3.ForgotPasswordScreen
import h3.ComposeBridge
import theme.ThemeProvider

// classId 0 wraps the page in the selected theme, any other id renders the page itself.
class ForgotPasswordContentLambda(
  private val fragment: ForgotPasswordFragment,
  private val classId: Int,
) : Function2<Any?, Any?, Unit> {
  /** [invoke] as the composable lambda it compiles to, which takes the composer and the changed flags. */
  private val content: @Composable () -> Unit = { this() }

  /** Called as a composable lambda's block (p3.f_2): hands the real composer to the page. */
  @Suppress("UNCHECKED_CAST")
  override fun invoke(composer: Any?, changed: Any?) {
    (content as Function2<Composer, Int, Unit>).invoke(ComposeBridge.real(composer), (changed as Number).toInt())
  }

  @Composable
  operator fun invoke() {
    when (classId) {
      0 -> {
        ThemeProvider(theme = (fragment.getSelectedTheme.theme)) {
          // Recurses with id 1 so the page renders inside the theme. Reusing id 0 here would wrap
          // themes endlessly.
          ForgotPasswordContentLambda(fragment, 1)()
        }
      }
      else -> {
        ForgotPasswordPage(fragment)
      }
    }
  }

  @Composable
  private fun ForgotPasswordPage(fragment: ForgotPasswordFragment) {
    // Email edits go straight to the view model. The other actions are routed through the
    // fragment.
    val viewModel = fragment.viewModel
    // Once the reset mail is sent the success page follows; the collection lives as long as the
    // page.
    LaunchedEffect(viewModel) {
      viewModel.resetSent.collect { fragment.onNavigateToSuccess() }
    }
    ForgotPasswordScreen(
      viewModel = viewModel,
      forgotPasswordActions = ForgotPasswordActions(
        onClickClose = (fragment::onClickClose),
        onClickResetPassword = (fragment::onClickResetPassword),
        onUpdateEmail = (viewModel::onEmailChanged),
        onNavigateToSuccess = (fragment::onNavigateToSuccess)
      )
    )
  }
}
