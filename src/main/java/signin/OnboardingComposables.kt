/*
 * Builds the Compose UI for the rewards onboarding sheet and the email sign-in screen, plus the
 * glue that turns view-model output and navigation callbacks into screen state. For sign-in,
 * SignInRoute reads the view model's state, events and loading flag, maps field errors to
 * localized text, assembles a SignInScreenState, and hands it to SignInScaffold, which lays out
 * RewardsBanner and the form through RewardsContent. For onboarding, rememberOnboardingState
 * builds an OnboardingUiState from localized strings and actions and collects event lists, passing
 * each to handleEffects, which acts on the head event and then reports it consumed. Each screen
 * keeps one remembered SnackbarHostState shared by its rendered host and its event handling.
 */
package signin

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.selnonex.dairyqueen.production.R
import app.compose2.SearchBarContent
import app.ui.deals.showConfirmDialog as ConfirmDialog
import app.compose.ui.FilledButton
import app.compose.ui.LinkButton
import app.compose.ui.collectAsLifecycleState
import app.compose3.AppBarAction
import app.compose3.TextFieldFromState as AppTextField
import app.compose3.BasicTextFieldState
import app.checkout5.renderOutlinedPasswordField as PasswordField
import app.checkout5.PasswordFieldState
import app.compose3.SnackbarMessage
import app.compose3.VerticalSpacer
import app.navigation4.AccountNavigator
import app.theme.LocalAppColors
import app.theme.LocalAppTypography
import app.theme.Spacing
import app.ui.buttons.FacebookButton
import app.ui.buttons.FilledButtonFull
import app.ui.buttons.GoogleButton
import app.ui.buttons.OrDivider
import app.ui.compose2.BooleanStateHolder
import app.util.paddingSpacing
import app.util.symmetricPaddingSpacing
import app.support.FieldError
import kotlinx.coroutines.flow.Flow

/** Close button pinned to the top start corner. */
@Composable
fun DismissHeader(state: IconButtonState) {
    // The Box fills the width so the TopStart alignment pins the close button to the sheet's
    // leading top corner, independent of the content below.
    Box(modifier = Modifier.fillMaxWidth()) {
        IconButton(
            onClick = state.onClick,
            modifier = Modifier.align(Alignment.TopStart),
        ) {
            Icon(imageVector = Icons.Default.Close, contentDescription = state.contentDescription)
        }
    }
}

/** Rewards header with the back button and the horizontal rewards logo. */
@Composable
fun RewardsBanner(
    state: SignInScreenState,
    modifier: Modifier,
) {
    // The Box takes the size of its largest child; the empty 120 dp column sets that height, so
    // the BottomCenter logo sits at the bottom of a 120 dp band while the back button overlays its
    // top start.
    Box(modifier = Modifier.fillMaxWidth()) {
        // Has no content; it only gives the banner its fixed 120 dp height.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(120.dp)
                .align(Alignment.TopCenter),
        ) {}
        // Only this button receives the caller's modifier, so the scaffold's inner padding passed
        // down through RewardsContent is applied here and nowhere else in the banner.
        IconButton(
            onClick = state.backAction.onClick,
            modifier = modifier.align(Alignment.TopStart),
        ) {
            Icon(painter = state.backAction.icon, contentDescription = state.backAction.contentDescription)
        }
        // Width is fixed at 174 dp and FillHeight scales the drawable to the available height; a
        // null content description makes accessibility services skip the image.
        Image(
            painter = painterResource(R.drawable.img_dq_rewards_horizontal_rebrand),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .width(174.dp),
            contentScale = ContentScale.FillHeight,
        )
    }
}

/** Sign-in screen body: rewards header followed by the scrollable sign-in form. */
@Composable
fun RewardsContent(
    state: SignInScreenState,
    modifier: Modifier,
) {
    // The modifier parameter is not applied to this root Column; it is forwarded only to
    // RewardsBanner.
    Column(
        modifier = Modifier
            .background(LocalAppColors.current.background)
            .fillMaxSize(),
    ) {
        RewardsBanner(state, modifier)
        // Padding comes before verticalScroll, so it stays fixed around the scrolling viewport;
        // the banner sits outside this column and does not scroll.
        Column(
            modifier = Modifier
                .paddingSpacing(all = Spacing.ExtraLarge)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = state.title,
                modifier = Modifier.paddingSpacing(top = Spacing.ExtraLarge),
                color = LocalAppColors.current.primaryText,
                textAlign = TextAlign.Center,
                style = LocalAppTypography.current.title,
            )
            VerticalSpacer(Spacing.ExtraSmall)
            Text(
                text = state.subtitle,
                textAlign = TextAlign.Center,
                style = LocalAppTypography.current.body,
            )
            VerticalSpacer(Spacing.Medium)
            // Both fields take their value, error state and change callback from state built in
            // SignInRoute, so edits go back through SignInScreenActions rather than local state.
            AppTextField(state.emailField, Modifier.fillMaxWidth())
            VerticalSpacer(Spacing.Large)
            PasswordField(state.passwordField, Modifier.fillMaxWidth())
            VerticalSpacer(Spacing.Medium)
            // forgotPasswordText arrives already uppercased from SignInRoute.
            LinkButton(text = state.forgotPasswordText, onClick = state.onForgotPasswordClick)
            VerticalSpacer(Spacing.Medium)
            FilledButton(
                text = state.signInText,
                onClick = state.onSignInClick,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}

/** Stacked rewards logo with a title and a subtitle below it. */
@Composable
fun StackedLogoHeader(
    contentDescription: String,
    title: String,
    subtitle: String,
) {
    // Emits three siblings with no wrapping layout, so the caller decides their arrangement;
    // inside OnboardingScreen's centered Column they stack vertically and center horizontally.
    Image(
        painter = painterResource(R.drawable.img_dq_rewards_stacked_logo),
        contentDescription = contentDescription,
        modifier = Modifier
            .paddingSpacing(bottom = Spacing.Large)
            .width(140.dp),
    )
    // The logo's bottom padding and the title's top padding are both Spacing.Large, so the gap
    // between them is twice that step.
    Text(
        text = title,
        modifier = Modifier
            .paddingSpacing(top = Spacing.Large)
            .paddingSpacing(horizontal = Spacing.Medium),
        textAlign = TextAlign.Center,
        style = LocalAppTypography.current.headline,
    )
    Text(
        text = subtitle,
        modifier = Modifier
            .paddingSpacing(top = Spacing.Large)
            .paddingSpacing(horizontal = Spacing.Medium),
        textAlign = TextAlign.Center,
        style = LocalAppTypography.current.body,
    )
}

/** Bottom sheet whose visibility is driven by [sheetVisibilityState]. */
@Composable
fun SignInSheet(
    sheetVisibilityState: BooleanStateHolder,
    appState: AccountNavigator,
    text: String,
) {
    // Enabled state and dismissal come from the same BooleanStateHolder: dismissing calls dismiss
    // on the holder whose isEnabled feeds enabled.
    ConfirmDialog(
        enabled = sheetVisibilityState.isEnabled(),
        onDismiss = sheetVisibilityState::dismiss,
    ) {
        SignInSheetContent(sheetVisibilityState, appState, text)
    }
}

/** Onboarding sheet offering account creation and the sign-in options. */
@Composable
fun OnboardingScreen(state: OnboardingUiState) {
    // The Box lets the SnackbarHost overlay the bottom of the sheet instead of being laid out
    // after the buttons.
    Box {
        // Clip is applied before background, so the background is painted inside the 32 dp rounded
        // top-start corner; the other corners stay square.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(topStart = 32.dp))
                .background(LocalAppColors.current.background)
                .wrapContentHeight()
                .paddingSpacing(bottom = Spacing.ExtraLarge),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            DismissHeader(state.dismissButton)
            // Only this inner column scrolls; the dismiss header above it stays fixed.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .paddingSpacing(top = Spacing.Large),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                StackedLogoHeader(state.logoContentDescription, state.title, state.subtitle)
                FilledButtonFull(
                    text = state.createAccountButton.text,
                    onClick = state.createAccountButton.onClick,
                    modifier = Modifier
                        .paddingSpacing(horizontal = Spacing.Medium)
                        .paddingSpacing(top = Spacing.Medium),
                )
                OnboardingFooter(state)
                OrDivider(
                    state.orDividerText,
                    Modifier.symmetricPaddingSpacing(Spacing.Medium, Spacing.ExtraLarge),
                )
                // Labels are uppercased at render time, so the state keeps the strings as loaded;
                // a label such as "Sign in" is shown as "SIGN IN".
                GoogleButton(
                    text = state.googleButton.text.uppercase(),
                    onClick = state.googleButton.onClick,
                    modifier = Modifier
                        .paddingSpacing(top = Spacing.Small)
                        .paddingSpacing(horizontal = Spacing.Medium),
                )
                FacebookButton(
                    text = state.facebookButton.text.uppercase(),
                    onClick = state.facebookButton.onClick,
                    modifier = Modifier
                        .paddingSpacing(top = Spacing.Small)
                        .paddingSpacing(horizontal = Spacing.Medium),
                )
                LinkButton(
                    text = state.needHelpButton.text.uppercase(),
                    onClick = state.needHelpButton.onClick,
                    modifier = Modifier.paddingSpacing(top = Spacing.Medium, bottom = Spacing.ExtraLarge),
                )
            }
        }
        // Uses the same SnackbarHostState that rememberOnboardingState passes to handleEffects, so
        // snackbars raised while handling events appear here.
        SnackbarHost(
            hostState = state.snackbarHostState,
            modifier = Modifier.align(Alignment.BottomCenter),
        ) {
            Snackbar(it)
        }
    }
}

/** Sign-in screen scaffold with a snackbar host. */
@Composable
fun SignInScaffold(state: SignInScreenState) {
    // The inner padding from the system-bar insets is passed as the modifier to RewardsContent.
    SearchBarContent(
        contentWindowInsets = WindowInsets.systemBars,
        snackbarHost = { SnackbarHost(state.snackbarHostState) },
    ) { innerPadding ->
        RewardsContent(state, Modifier.padding(innerPadding))
    }
}

/**
 * Sign-in screen entry point.
 *
 * @param viewModel   Provides the form state, the pending events and the loading flag.
 * @param actions     Callbacks for the form inputs and buttons.
 * @param handleEvent Receives events that need handling outside the screen.
 * @param context     Context used while handling events.
 */
@Composable
fun SignInRoute(
    viewModel: SignInViewModel2,
    actions: SignInScreenActions,
    handleEvent: (SignInViewModel2.Event) -> Unit,
    context: Context = LocalContext.current,
) {
    // Reading .value on these three holders below ties this composable to the state, events and
    // loading flag, so a change in any of them recomposes it.
    val vmStateHolder = viewModel.uiState.collectAsLifecycleState()
    val events = viewModel.events.collectAsLifecycleState()
    val isLoadingHolder = viewModel.isLoading.collectAsLifecycleState()
    val vmState = vmStateHolder.value
    val isLoading = isLoadingHolder.value
    // Back button for the banner, wired to actions.onBack with the toolbar back label as its
    // description.
    val backAction = AppBarAction(
        painterResource(R.drawable.ic_back),
        stringResource(R.string.toolbar_back),
        actions.onBack,
        true,
    )
    val title = stringResource(R.string.sign_in_sign_in)
    val subtitle = stringResource(R.string.sign_in_welcome_back_to_dq)
    val emailHint = stringResource(R.string.sign_in_email_address_hint)
    val emailError = vmState.emailError
    val emailContentDescription = stringResource(R.string.sign_in_email_address_content_description)
    // NONE and VALID give an empty string, INVALID and EMPTY each give their own message; for
    // example EMPTY yields the required-field text.
    val emailErrorText = when (emailError) {
        FieldError.NONE -> ""
        FieldError.INVALID -> stringResource(R.string.sign_in_email_address_invalid)
        FieldError.EMPTY -> stringResource(R.string.sign_in_email_address_required)
        FieldError.VALID -> ""
    }
    // isError is true for any error value other than NONE.
    val emailField = BasicTextFieldState(
        value = vmState.email,
        onValueChange = actions.onEmailChange,
        isError = emailError != FieldError.NONE,
        errorText = emailErrorText,
        label = emailHint,
        contentDescription = emailContentDescription,
        autofillContentType = ContentType.EmailAddress,
    )
    val passwordHint = stringResource(R.string.sign_in_password_hint)
    val passwordRequired = stringResource(R.string.sign_in_password_required)
    // Password has a single message: any error other than NONE, including INVALID, shows the
    // required text; NONE gives null.
    val passwordErrorText = if (vmState.passwordError == FieldError.NONE) null else passwordRequired
    val passwordContentDescription = stringResource(R.string.sign_in_password_content_description)
    val passwordField = PasswordFieldState(
        passwordHint,
        vmState.password,
        actions.onPasswordChange,
        false,
        passwordErrorText,
        KeyboardOptions(),
        passwordContentDescription,
        false,
    )
    val forgotPasswordText = stringResource(R.string.sign_in_forgot_password).uppercase()
    val signInText = stringResource(R.string.sign_in_sign_in)
    // remember keeps one SnackbarHostState across recompositions, so a snackbar in progress
    // survives the screen state being rebuilt; it reaches SignInScreenState through e3.s8_2.
    val snackbarHostState = remember { SnackbarHostState() }
    // Rebuilt on every recomposition from the latest view-model state and strings; arguments are
    // positional, so their order must match the SignInScreenState constructor.
    val screenState = SignInScreenState(
        isLoading,
        backAction,
        title,
        subtitle,
        emailField,
        passwordField,
        forgotPasswordText,
        actions.onForgotPassword,
        signInText,
        actions.onSignIn,
        e3.s8_2(snackbarHostState),
    )
    val dismissText = stringResource(R.string.widget_dismiss).uppercase()
    val genericErrorText = stringResource(R.string.widget_something_went_wrong_try_again)
    val signUpSucceededText = stringResource(R.string.sign_up_sign_up_succeeds_sign_in_fails_msg)
    val notFoundText = stringResource(R.string.sign_in_email_address_password_not_found)
    // Keyed on the current events value: when it changes, the running handler is cancelled and a
    // new one starts with the new value and the screenState and strings of that composition.
    LaunchedEffect(events.value) {
        handleSignInEvents(
            events.value,
            screenState,
            genericErrorText,
            dismissText,
            context,
            handleEvent,
            notFoundText,
            signUpSucceededText,
            viewModel,
        )
    }
    SignInScaffold(state = screenState)
}

/** Prompt row offering sign-in to users who already have an account. */
@Composable
fun OnboardingFooter(state: OnboardingUiState) {
    val signInPrompt = state.signInPrompt
    Row(
        modifier = Modifier.paddingSpacing(top = Spacing.ExtraLarge),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = signInPrompt.promptText,
            style = LocalAppTypography.current.body,
        )
        // The prompt's button label is uppercased at render time and its click goes to the
        // prompt's own callback.
        LinkButton(text = signInPrompt.buttonText.uppercase(), onClick = signInPrompt.onClick)
    }
}

/** Handles the first pending event, then reports it as consumed. */
suspend fun handleEffects(
    events: List<CartEvent>,
    actions: SignInNavigationActions,
    snackbarHostState: SnackbarHostState,
    dismissLabel: String,
    oopsMessage: String,
    errorMessage: String,
) {
    // An empty list returns before onEventConsumed, so nothing is reported; only the head event is
    // handled per call, and later events in the list are not touched here.
    val event = events.firstOrNull() ?: return
    // NavigateTo and OpenLink both go through onNavigate, with the destination or the link
    // respectively.
    when (event) {
        is CartEvent.NavigateTo -> actions.onNavigate(event.destination)
        is CartEvent.OpenLink -> actions.onNavigate(event.link)
        is CartEvent.Finished -> actions.onFinished()
        is CartEvent.GenericError -> {
            val actionLabel = dismissLabel.uppercase()
            // showSnackbar suspends until the snackbar is dismissed or its action is pressed, so
            // onEventConsumed below runs only after that.
            snackbarHostState.showSnackbar(SnackbarMessage(oopsMessage, actionLabel))
        }
        is CartEvent.Failure, CartEvent.Unknown, is CartEvent.Error -> {
            val actionLabel = dismissLabel.uppercase()
            snackbarHostState.showSnackbar(SnackbarMessage(errorMessage, actionLabel))
        }
    }
    // Runs after every branch, including the suspending snackbar ones, so the event is reported
    // only once its handling has finished.
    actions.onEventConsumed(event)
}

/** Builds the [OnboardingUiState] with localized strings and starts handling [events]. */
@Composable
fun rememberOnboardingState(
    events: Flow<List<CartEvent>>,
    actions: SignInNavigationActions,
): OnboardingUiState {
    // The same callback serves both the sign-in-with-email text button and the sign-in prompt
    // state.
    val onSignInWithEmail = actions.onSignInWithEmail
    val snackbarHostState = remember { SnackbarHostState() }
    val dismissText = stringResource(R.string.widget_dismiss).uppercase()
    val oopsText = stringResource(R.string.widget_oops_something_went_wrong)
    val errorText = stringResource(R.string.widget_something_went_wrong)
    // Keyed on the flow instance, so a new flow restarts collection; the strings and actions used
    // are those of the composition that started it. collect handles emissions one at a time, so a
    // list arriving while a snackbar is showing waits until handleEffects returns.
    LaunchedEffect(events) {
        events.collect {
            handleEffects(it, actions, snackbarHostState, dismissText, oopsText, errorText)
        }
    }
    // The plain dismiss string is the close icon's content description, while the uppercased
    // dismissText above labels snackbar actions.
    val dismissDescription = stringResource(R.string.widget_dismiss)
    val iconButtonState = IconButtonState(dismissDescription, actions.onDismiss)
    val logoContentDescription = stringResource(R.string.content_description_dq_rewards)
    val title = stringResource(R.string.onboarding_sign_up_to_earn_rewards)
    val subtitle = stringResource(R.string.onboarding_create_an_account_or_sign_in)
    val createAccountText = stringResource(R.string.onboarding_create_account_with_email)
    val createAccountButton = FilledButtonFullState(createAccountText, actions.onCreateAccount)
    val signInWithEmailText = stringResource(R.string.onboarding_sign_in_with_email)
    val signInWithEmailButton = TextButtonState(signInWithEmailText, onSignInWithEmail)
    val signInText = stringResource(R.string.onboarding_sign_in)
    val alreadyHaveAccountText = stringResource(R.string.onboarding_already_have_account)
    val emailSignInButtonState = RebrandEmailSignInButtonState(signInText, alreadyHaveAccountText, onSignInWithEmail)
    val orDividerText = stringResource(R.string.sign_in_or_divider)
    val googleText = stringResource(R.string.sign_in_continue_with_google)
    val googleButton = FilledButtonFullState(googleText, actions.onContinueWithGoogle)
    val facebookText = stringResource(R.string.sign_in_continue_with_facebook)
    val facebookButton = FilledButtonFullState(facebookText, actions.onContinueWithFacebook)
    val needHelpText = stringResource(R.string.onboarding_need_help_signing_in)
    val needHelpButton = TextButtonState(needHelpText, actions.onNeedHelp)
    // Arguments are positional and must follow the OnboardingUiState constructor's parameter
    // order.
    return OnboardingUiState(
        iconButtonState, logoContentDescription, title, subtitle, createAccountButton,
        signInWithEmailButton, emailSignInButtonState, orDividerText,
        googleButton, facebookButton, needHelpButton, snackbarHostState,
    )
}
