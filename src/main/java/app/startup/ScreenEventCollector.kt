/*
 * Turns pending screen events into user messages, navigation callbacks or list-index requests, and
 * runs a two-phase entrance animation. Each consumer reads only the head of its event list and
 * returns at once if the list is empty. It handles that event in an exhaustive when and then marks
 * it consumed, so each call handles at most one event. Sign-in and sign-up remove the event from
 * the view model's events by id; product detail hands it to onEventConsumed instead.
 */
package app.startup

import app.camera.work.OrientationAnimation
import android.content.Context
import android.content.res.Configuration
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.State
import com.selnonex.dairyqueen.features.productdetail.pdp.ProductDetailViewModel
import app.compose2.EntranceAnimation
import app.compose2.MessageSender
import signin.SignInCompleted
import signin.SignInContinuation
import signin.SignInEvent
import signin.SignInFailed
import signin.SignInHost
import signin.SignInNotice
import signin.SignInRedirect
import signin.SignInRejected
import signin.SignInUnavailable
import signin.SignInViewModel
import signup.OpenPrivacyPolicy
import signup.OpenSignIn
import signup.OpenSupport
import signup.OpenTerms
import signup.SignUpCancelled
import signup.SignUpCompleted
import signup.SignUpConsentState
import signup.SignUpEvent
import signup.SignUpFormInvalid
import signup.SignUpFormState
import signup.SignUpNavigate
import signup.SignUpRedirect
import signup.SignUpRejected
import signup.SignUpScreenState
import signup.SignUpUnavailable
import signup.SignUpViewModel
import app.productdetail.AddedToCart
import app.productdetail.InvalidSelection
import app.productdetail.MakeItACombo
import app.productdetail.NavigateToCart
import app.productdetail.NavigateToCustomize
import app.productdetail.NavigateToUpsellPdp
import app.productdetail.PopBack
import app.productdetail.ProductDetailAction
import app.productdetail.ProductDetailActions
import app.productdetail.ProductDetailScreenState
import app.productdetail.ShowError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import app.compose3.ConfirmationMessage
import app.compose3.SnackbarMessage
import app.ui2.FieldErrors
import app.ui.deals.ErrorMessages

/**
 * Each EntranceAnimation or OrientationAnimation value is cast to a suspend CoroutineScope block
 * so launch can run it, and the suppression hides the unchecked-cast warnings. The last two
 * launches go to the receiver scope and are not joined, so this function returns without waiting
 * for them.
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun CoroutineScope.runEntranceAnimation(
    background: Animatable<Float, AnimationVector1D>,
    logo: Animatable<Float, AnimationVector1D>,
    title: Animatable<Float, AnimationVector1D>,
    image: Animatable<Float, AnimationVector1D>,
    configuration: Configuration,
    subtitle: Animatable<Float, AnimationVector1D>,
    body: Animatable<Float, AnimationVector1D>,
    button: Animatable<Float, AnimationVector1D>,
    footer: Animatable<Float, AnimationVector1D>,
) {
    // Suspends until the background reaches 0, so no element animation starts before it ends.
    background.animateTo(0f, entranceSpec)
    // Seven children start together. joinAll waits for the slowest of them, including the image's
    // OrientationAnimation, before the second phase begins.
    listOf(
        launch(block = EntranceAnimation(logo, null, 1) as suspend CoroutineScope.() -> Unit),
        launch(block = EntranceAnimation(title, null, 2) as suspend CoroutineScope.() -> Unit),
        launch(block = OrientationAnimation(image, configuration, null) as suspend CoroutineScope.() -> Unit),
        launch(block = EntranceAnimation(subtitle, null, 3) as suspend CoroutineScope.() -> Unit),
        launch(block = EntranceAnimation(body, null, 4) as suspend CoroutineScope.() -> Unit),
        launch(block = EntranceAnimation(button, null, 5) as suspend CoroutineScope.() -> Unit),
        launch(block = EntranceAnimation(footer, null, 6) as suspend CoroutineScope.() -> Unit),
    ).joinAll()
    // Second phase starts only after every first-phase animation has finished.
    launch(block = EntranceAnimation(button, null, 7) as suspend CoroutineScope.() -> Unit)
    // Button and footer are animated a second time, with the numbers 7 and 8 following 1 to 6
    // above.
    launch(block = EntranceAnimation(footer, null, 8) as suspend CoroutineScope.() -> Unit)
}

/**
 * Maps each sign-in event to one outcome: a snackbar, a confirmation message, or a call to
 * onNavigate.
 */
internal suspend fun consumeSignInEvents(
    host: SignInHost,
    failedMessage: String,
    actionLabel: String,
    context: Context,
    onNavigate: (SignInEvent) -> Unit,
    unavailableMessage: String,
    noticeMessage: String,
    viewModel: SignInViewModel,
    events: State<List<SignInEvent>>,
) {
    val messageSender = host.messageSender
    // An empty list returns here, before the view model's events are touched.
    val event = events.value.firstOrNull() ?: return
    when (event) {
        // A generic failure always shows the fixed failedMessage. A rejection instead resolves its
        // reason text through ErrorMessages with the context.
        SignInFailed -> messageSender.send(SnackbarMessage(failedMessage, actionLabel))
        is SignInRejected ->
            messageSender.send(SnackbarMessage(ErrorMessages.resolve(context, event.reason), actionLabel))
        // Navigation events are forwarded unchanged, and the caller decides where to go.
        SignInCompleted, is SignInContinuation, is SignInRedirect -> onNavigate(event)
        SignInUnavailable -> messageSender.send(SnackbarMessage(unavailableMessage, actionLabel))
        // This is the only case that sends a ConfirmationMessage rather than a SnackbarMessage.
        SignInNotice -> messageSender.send(ConfirmationMessage(noticeMessage, actionLabel))
    }
    // Mark the handled event as consumed.
    viewModel.events.update { pending -> pending.filter { it.id != event.id } }
}

/**
 * Handles one sign-up event. An invalid form both points the list at a field and shows a snackbar.
 */
internal suspend fun consumeSignUpEvents(
    viewModel: SignUpViewModel,
    screenState: SignUpScreenState,
    formInvalidMessage: String,
    actionLabel: String,
    rejectedMessage: String,
    onNavigate: (SignUpEvent) -> Unit,
    events: State<List<SignUpEvent>>,
    formState: State<SignUpFormState>,
    consentState: State<SignUpConsentState>,
) {
    val messaging = screenState.messaging
    val event = events.value.firstOrNull() ?: return
    when (event) {
        SignUpFormInvalid -> {
            val form = formState.value
            val layout = viewModel.settings
            val consent = consentState.value
            val listState = screenState.listState
            val compact = layout.compact
            val optInVisible = layout.optInVisible
            // List positions of the later fields depend on which optional rows are shown.
            val passwordIndex = if (compact) 3 else 5
            val confirmationIndex = if (compact) 4 else 6
            // Worked cases: compact without opt-in gives 5, compact with opt-in gives 6,
            // non-compact without opt-in gives 7, and non-compact with opt-in gives 8.
            val consentIndex = if (compact && !optInVisible) 5 else if (!compact && optInVisible) 8 else if (compact && optInVisible) 6 else 7
            // Checks run in form order, and only the first field found in error has its index
            // passed on. If nothing matches, no index is passed.
            if (form.firstNameError) {
                listState.f(1)
            } else if (form.lastNameError) {
                listState.f(2)
            } else if (FieldErrors.hasError(form.email)) {
                listState.f(3)
            } else if (FieldErrors.hasError(form.phone)) {
                listState.f(4)
            } else if (FieldErrors.hasError(form.password)) {
                listState.f(passwordIndex)
            } else if (FieldErrors.hasError(form.passwordConfirmation)) {
                listState.f(confirmationIndex)
            } else if (consent.needsConsent) {
                listState.f(consentIndex)
            }
            // The snackbar is sent even when no field or consent check matched.
            messaging.sender.send(SnackbarMessage(formInvalidMessage, actionLabel))
        }
        // Rejected and unavailable share the same rejectedMessage.
        SignUpRejected, SignUpUnavailable -> messaging.sender.send(SnackbarMessage(rejectedMessage, actionLabel))
        SignUpCompleted, SignUpCancelled, OpenTerms, OpenPrivacyPolicy, is SignUpNavigate, OpenSignIn,
        is SignUpRedirect, OpenSupport -> onNavigate(event)
    }
    // Mark the handled event as consumed.
    viewModel.events.update { pending -> pending.filter { it.id != event.id } }
}

/**
 * Handles one product-detail action: it forwards navigation actions, shows errors, or flags an
 * invalid selection.
 */
internal suspend fun consumeProductDetailEvents(
    actions: ProductDetailActions,
    defaultErrorMessage: String,
    actionLabel: String,
    errorSender: MessageSender,
    screenState: ProductDetailScreenState,
    invalidSelectionSuffix: String,
    viewModel: ProductDetailViewModel,
    events: State<List<ProductDetailAction>>,
) {
    val messageSender = screenState.messageSender
    val event = events.value.firstOrNull() ?: return
    when (event) {
        is PopBack, is NavigateToUpsellPdp, is MakeItACombo, is NavigateToCart, is NavigateToCustomize ->
            actions.onAction(event)
        is ShowError -> {
            // A null or blank error message falls back to defaultErrorMessage. For example, "  "
            // becomes the default text.
            val message = event.error.message?.takeIf { !it.isBlank() } ?: defaultErrorMessage
            val snackbar = SnackbarMessage(message, actionLabel)
            // The same SnackbarMessage instance goes to two senders, errorSender and the screen's
            // messageSender.
            errorSender.send(snackbar)
            messageSender.send(snackbar)
        }
        is InvalidSelection -> {
            // The list state receives the fixed index 2.
            screenState.listState.f(2)
            // The text is the event's message, a single space, then the suffix.
            messageSender.send(SnackbarMessage("${event.message} $invalidSelectionSuffix", actionLabel))
        }
        is AddedToCart -> {}
    }
    // Every branch reaches this call, including AddedToCart, which does nothing else. If handling
    // throws, this call is skipped and the event stays at the head of the list.
    viewModel.onEventConsumed(event)
}
