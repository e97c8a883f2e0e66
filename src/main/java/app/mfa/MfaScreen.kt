/*
 * Renders the verification-code screen. MfaScreen collects the view model's UI state and snackbar
 * queue, resolves every text from resources or from fetched messages, and packs them with the
 * actions into one MfaScreenState. That state drives the scaffold, whose top bar, content and
 * snackbar host are supplied as lambdas. The body lays out the header, the email, a six-digit
 * numeric field and the expiry note. A launched effect restarts on each change of the snackbar
 * queue to show the pending message.
 */
package app.mfa

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import com.selnonex.dairyqueen.production.R
import java.util.Locale
import scaffold.BottomSheetScaffold
import app.checkout.ScreenLambdaFactory
import theme.ShapesLocal
import theme.Space1
import theme.Space2
import theme.SpacingLocal
import ui.Buttons
import ui.LinkButtons
import ui.PainterResources
import ui.StringResources
import app.ui.deals.collectStateFlowWithLifecycle
import app.compose3.ComposeComponents

/**
 * Top bar layout: a full-width back button, a progress indicator, the header text and a full-width
 * link button wired to the progress action.
 */
@Composable
internal fun MfaTopBar(
   backCaption: String,
   onBackPressed: () -> Unit,
   header: String,
   progressCaption: String,
   progressBarOnClickAction: () -> Unit
) {

   Buttons.PrimaryButton(backCaption, onBackPressed, Modifier.fillMaxWidth(1f))
   ComposeComponents.LinearProgress(weight = 2)
   Text(text = header, style = SpacingLocal.current.body2Bold)
   LinkButtons.LinkButton(progressCaption, progressBarOnClickAction, Modifier.fillMaxWidth(1f))
}

/**
 * Collects state on each recomposition and builds the screen state; fetched messages, when
 * present, take precedence over bundled strings for the expiry note and the field error.
 */
@Composable
internal fun MfaScreen(mfaActions: MfaActions, viewModel: MfaViewModel) {

   // May be null, in which case every message below falls back to a resource string.
   val messages = viewModel.messages
   val uiState: MfaUiState by viewModel.uiStateFlow.collectStateFlowWithLifecycle()
   val snackbarState: List<MfaMessageBase> by viewModel.snackbarQueueFlow.collectStateFlowWithLifecycle()
   val currentMessage = m10.e_2.K(snackbarState)
   // Uppercased with the root locale so the dismiss label does not follow the device language's
   // casing rules.
   val snackbarText = StringResources.string(R.string.widget_dismiss).uppercase(Locale.ROOT)
   val semanticColors = ShapesLocal.current

   // Remembered without keys, so the host, label and colors are captured once on first composition
   // and kept across recompositions.
   val snackbarHost = remember {
      mutableStateOf(SnackbarState(SnackbarHostState(), snackbarText, semanticColors.containUtilityErrorBase, semanticColors.textIconNeutralInverse)
      )
   }

   val state = uiState

   val titleString = StringResources.string(R.string.mfa_toolbar_header)
   val leadingIcon = PainterResources.painter(R.drawable.ic_back, 0)
   val backDescription = StringResources.string(R.string.toolbar_back)
   var state2 = StringResources.string(R.string.mfa_lets_verify_you)
   val DefaultShowError: String = StringResources.string(R.string.mfa_enter_code_sent_to)
   // A missing email renders as an empty string inside the formatted line.
   val textFieldLabel: String = state.userEmail.orEmpty()
   val format = StringResources.formattedString(R.string.mfa_email, textFieldLabel)

   // Server-provided expiry text wins; the bundled string is used only when the messages or that
   // field are null.
   val textFieldValue = messages?.codeTtlMessage ?: StringResources.string(R.string.mfa_code_expires_in)
   val buttonText = StringResources.string(R.string.mfa_submit_code)
   val string2 = StringResources.string(R.string.mfa_resend_code)
   val string3 = StringResources.string(R.string.mfa_didnt_get_code)
   val string4 = StringResources.string(R.string.mfa_general_error_message)
   val string5 = StringResources.string(R.string.mfa_code_issued_message)
   val string6 = StringResources.string(R.string.mfa_code_invalid_message)
   val string7 = StringResources.string(R.string.mfa_code_max_message)
   val string8 = StringResources.string(R.string.mfa_verification_code_number)

   // One snapshot handed to the scaffold, mixing resolved texts, callbacks, the remembered
   // snackbar and the current field state.
   val svm = MfaScreenState(
      backIcon = leadingIcon,
      backContentDescription = backDescription,
      verifyHeader = state2,
      verifySubheader = DefaultShowError,
      verifyEmail = format,
      verifyCodeExpires = textFieldValue,
      toolbarHeader = titleString,
      submitButtonText = buttonText,
      resendButtonText = string2,
      noCodeText = string3,
      onBackPressed = mfaActions.onBackPressed,
      onSubmitPressed = mfaActions.onSubmitPressed,
      onResendCodePressed = mfaActions.onResendCodePressed,
      onTextFieldChanged = mfaActions.onTextFieldChanged,
      snackbarState = snackbarHost.value,
      showTextFieldError = state.showTextFieldError,
      textFieldValue = state.mfaCode,
      textFieldLabel = string8,
      textFieldErrorText = messages?.localCodeValidation ?: StringResources.string(R.string.mfa_invalid_verification_code)
   )

   // Animates between UI states, starting a transition whenever the collected state changes.
   AnimatedContent(
      targetState = uiState,
      label = "mfa_loading",
      content = h3.ComposeBridge.content(ScreenLambdaFactory(27)) as @Composable AnimatedContentScope.(MfaUiState) -> Unit
   )

   // Restarted whenever the snackbar queue changes
   LaunchedEffect(
      snackbarState,
      MfaSnackbarEffect(
         currentMessage,
         svm,
         ShapesLocal.current.containUtilityErrorBase,
         messages,
         string6,
         string4,
         ShapesLocal.current.containUtilitySuccessBase,
         string5,
         string7,
         viewModel,
         snackbarHost
      )
   )
   MfaScaffold(svm)
}

@Composable
internal fun MfaScaffold(state: MfaScreenState) {
   BottomSheetScaffold(
       modifier = androidx.compose.foundation.layout.c_2.o(Modifier),
       topBar = MfaContentLambda(state, 0),
       content = MfaContentLambda(state, 1),
       snackbarHost = ComposableRenderer(state, 0)
   )
}


/**
 * Lays out the header, subheader and email, then the code field, limited to six characters on a
 * numeric keyboard, then the expiry note.
 */
@Composable
internal fun MfaBody(state: MfaScreenState) {
   val typography = SpacingLocal.current

   ComposeComponents.PaddedSpacer(Space1)
   Text(text = state.verifyHeader, style = typography.h4Bold)

   Text(
      text = state.verifySubheader,
      style = SpacingLocal.current.body2
   )

   Text(text = state.verifyEmail, style = SpacingLocal.current.body2Bold)

   ComposeComponents.PaddedSpacer(Space2)

   ComposeComponents.ValidatedTextField(
      state.textFieldValue,
      state.onTextFieldChanged,
      label = state.textFieldLabel,
      isError = state.showTextFieldError,
      errorText = state.textFieldErrorText,
      maxLength = 6,
      singleLine = true,
      keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Number)
   )

   Text(
      text = state.verifyCodeExpires,
      style = SpacingLocal.current.body2
   )
}
