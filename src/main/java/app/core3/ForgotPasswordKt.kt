/*
 * Builds the forgot-password screen. ForgotPasswordScreen collects the view model's state and
 * errors, turns them into a ForgotPasswordScreenState of resolved strings and callbacks, and hands
 * that to ForgotPasswordContent. ForgotPasswordContent lays the form out in a bottom-sheet
 * scaffold under a top banner. Any non-empty error list closes the screen through the close
 * action. The file also keeps a shared factory for deals detail content that is created lazily.
 */
package app.core3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.compose3.AppBarAction
import app.forgotpassword.EmptyEmail
import app.forgotpassword.ForgotPasswordActions
import app.forgotpassword.ForgotPasswordScreenState
import app.forgotpassword.ForgotPasswordViewModel
import app.forgotpassword.InvalidEmail
import app.forgotpassword.NoEmailError
import app.sheet.BottomSheetScaffold
import com.selnonex.dairyqueen.production.R

const val nextInt: Int = 0

/**
 * Stays null until createDealsDetailContent first runs; after that, the same factory serves every
 * call.
 */
var dealsDetailContentFactory: DealsDetailContentFactory? = null

@Composable
fun ForgotPasswordContent(state: ForgotPasswordScreenState) {
    // The form is inset by the padding the scaffold passes to its content lambda.
    BottomSheetScaffold(
        modifier = c_2.o(Modifier),
        topBar = {
            TopAppBanner(state)
        },
        content = { padding ->
            Box(Modifier.padding(padding)) { ForgotPasswordForm(state) }
        }
    )
}

@Composable
fun ForgotPasswordScreen(
    viewModel: ForgotPasswordViewModel,
    forgotPasswordActions: ForgotPasswordActions
) {
    // Both flows are collected with lifecycle awareness, so the screen recomposes on each new
    // state or error list.
    val state = viewModel.state.collectAsStateWithLifecycle()
    val errors = viewModel.errors.collectAsStateWithLifecycle()
    // Because the effect is keyed on the error list, it reruns whenever that list changes, and any
    // non-empty list closes the screen.
    LaunchedEffect(errors.value) {
        if (errors.value.isNotEmpty()) {
            forgotPasswordActions.onClickClose()
        }
    }
    val emailState = state.value
    val header = AppBarAction(
        painterResource(R.drawable.ic_close),
        stringResource(R.string.toolbar_close),
        forgotPasswordActions.onClickClose,
        true
    )
    val title = stringResource(R.string.forgot_password_forgot_password)
    val subtitle = stringResource(R.string.forgot_password_don_t_worry_enter_your_email_address)
    val emailLabel = stringResource(R.string.forgot_password_email_address)
    val emailContentDescription = stringResource(R.string.sign_up_email_address_content_description)
    val email = emailState.email
    val onEmailChange = forgotPasswordActions.onEmailChange
    // The when covers all three email error states, and NoEmailError maps to an empty string.
    val errorText = when (emailState.emailError) {
        InvalidEmail -> stringResource(R.string.forgot_password_invalid_email)
        EmptyEmail -> stringResource(R.string.forgot_password_empty_email)
        NoEmailError -> ""
    }
    val resetPasswordText = stringResource(R.string.forgot_password_reset_password)
    val onClick = forgotPasswordActions.onClickResetPassword
    // The screen state is rebuilt on every recomposition from freshly resolved strings and the
    // current email.
    ForgotPasswordContent(
        state = ForgotPasswordScreenState(
            header,
            title,
            subtitle,
            emailLabel,
            emailContentDescription,
            email,
            onEmailChange,
            errorText,
            resetPasswordText,
            onClick
        )
    )
}

// Creates the shared factory on first use.
@Synchronized
fun createDealsDetailContent(state: IdleState): DealsDetailContent {
    // @Synchronized lets only one caller at a time run the null check and creation, so a single
    // factory is created. The cast below throws if create returns any other type.
    if (dealsDetailContentFactory == null) {
        dealsDetailContentFactory = DealsDetailContentFactory(0)
    }
    return dealsDetailContentFactory!!.create(state) as DealsDetailContent
}
