/*
 * Turns raw checkout inputs (loading flag, contact, dine-in, Elvetro, delivery, payment and
 * favorite-order data plus their callbacks) into Compose UI state, then draws the checkout screen
 * from it. rememberCheckoutScreenState resolves strings, icons and validation errors into a single
 * CheckoutScreenState. It also holds the bottom sheet, snackbar host and favorite-info dialog flag
 * across recompositions. CheckoutScreen renders that state through CheckoutScaffold,
 * CheckoutContent and CheckoutOverlays, and reads nothing else. Two LaunchedEffects connect the
 * state to outside input: one opens or closes the payment sheet to match
 * paymentState.paymentSheet, and the other hands pending events to handleCheckoutEvents.
 * showSubmitError maps a failed submission to a snackbar message and a logged throwable.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.checkout3

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import app.checkout.components.ElvetroDetailsSection
import app.checkout.components.DeliveryInfoSection
import app.checkout.components.hasError
import app.checkout.components.sectionPadding
import app.checkout.contactinfo.AuthenticatedContactInfo
import app.checkout.contactinfo.ContactFieldState
import app.checkout.contactinfo.GuestContactInfo
import app.checkout.contactinfo.NoContactInfo
import app.checkout.elvetro.ElvetroDetailsState
import app.checkout.delivery.DeliveryInfoState
import app.checkout.delivery.DeliveryTipState
import app.checkout.footer.OrderTotalFooterState
import app.checkout.payment.AddPaymentMethodState
import app.checkout4.BalanceRequiredState
import app.checkout.payment.CreditCardPaymentState
import app.checkout.payment.GiftCardOptionItem
import app.checkout.payment.GiftCardPaymentState
import app.checkout.payment.PaymentOptionButton
import app.checkout.payment.PaymentOptionItem
import app.checkout.payment.PaymentSectionState
import app.checkout.payment.SecondaryCardPaymentState
import app.checkout4.SelectPaymentContentState
import app.checkout.points.PointsCard
import app.checkout.points.PointsCardButton
import app.checkout.points.PointsCardState
import app.checkout.ui.FavoriteOrderSection
import app.checkout.ui.PaymentSection
import app.checkout.ui.cvvRevalidationState
import app.checkout.ui.formatTipPercent
import app.checkout.ui.getErrorMessage
import app.checkout.ui.isPaymentMethodSelected
import app.checkout.ui.paymentOptionColor
import app.checkout.ui.paymentOptionTitle
import app.checkout.ui.rememberFavoriteOrderSectionState
import app.contact.ContactInfoSection
import app.dinein.DineInDetailsSection
import app.dinein2.DineInDetailsState
import app.dinein.PatioSeatingInfo
import app.dinein.SeatingOptionsState
import app.dinein.TableNumberEntry
import app.favorites.FavoriteOrderStatus
import app.favorites.delete.DeleteFavoriteDialog
import app.favorites.delete.rememberDeleteFavoriteDialogState
import app.favorites.info.FavoriteInfoDialogState
import app.favorites.save.SaveFavoriteDialog
import app.favorites.save.rememberSaveFavoriteDialogState
import app.order.HandoffMode
import app.order.summary.handoffTimeText
import app.payment.PaymentMethod
import app.ui.components.CheckoutSnackbarVisuals
import app.ui.components.LoadingOverlay
import app.ui.components.SectionDivider
import app.checkout.contactinfo.TextFieldState
import app.ui.components.ToolbarNavigationIcon
import app.ui.components.VerticalSpacer
import app.ui.scaffold.CheckoutScaffold
import app.ui.theme.Spacing
import app.validation.FieldValidation
import app.validation.formatPhoneNumber
import com.selnonex.dairyqueen.common.domain.checkout.BillingAccount
import com.selnonex.dairyqueen.common.domain.checkout.NewBillingAccount
import com.selnonex.dairyqueen.common.domain.checkout.NewGiftCard
import com.selnonex.dairyqueen.common.domain.locale.CurrencyAmount
import com.selnonex.dairyqueen.common.domain.locale.DqAppCountry
import com.selnonex.dairyqueen.production.R
import java.util.Locale
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentList

/** Reason an order could not be submitted. */
sealed class CheckoutError {
    /**
     * Each concrete error must supply a Throwable form of itself, so callers can treat any
     * checkout error as an exception.
     */
    abstract fun toThrowable(): Throwable
}

/**
 * Fades the handoff summary card in when a summary becomes available and removes it when the state
 * is null.
 */
@Composable
fun HandoffSummary(state: HandoffSummaryState?) {
    AnimatedVisibility(visible = state != null, enter = fadeIn()) {
        // The null check inside the lambda is still needed because AnimatedVisibility does not
        // smart-cast state; when state is null the lambda draws nothing.
        state?.let { HandoffSummaryCard(it) }
    }
}

/**
 * Draws the whole checkout screen only from the given state. The top bar, the padded body with
 * overlays, the payment picker and the order total footer are each passed to CheckoutScaffold as a
 * slot lambda, together with the scaffold state built in rememberCheckoutScreenState.
 */
@Composable
fun CheckoutScreen(state: CheckoutScreenState) {
    CheckoutScaffold(
        { CheckoutTopBar(state.title, state.navigationIcon) },
        { padding ->
            CheckoutContent(state, Modifier.padding(padding))
            // The overlays are emitted after the content inside the same slot, so they come later
            // in composition than every section.
            CheckoutOverlays(state)
        },
        Modifier.fillMaxSize(),
        0,
        state.scaffoldState,
        { SelectPaymentContent(state.selectPaymentContent) },
        { OrderTotalFooter(state.orderTotalFooter) },
    )
}

/**
 * Draws screen-wide overlays. The loading overlay is always composed and receives the flag. Each
 * dialog is composed only when its state is non-null.
 */
@Composable
fun CheckoutOverlays(state: CheckoutScreenState) {
    LoadingOverlay(state.isLoading)
    state.saveFavoriteDialog?.let { SaveFavoriteDialog(it) }
    // The delete dialog state is non-null only when a delete was requested and the favorite status
    // is Saved. The save dialog state likewise needs a request and a NotSaved status.
    state.deleteFavoriteDialog?.let { DeleteFavoriteDialog(it) }
}

/**
 * Stacks the checkout sections in a fixed order. The handoff summary and contact info come first.
 * Each optional section is then added only when its state is present, with a divider and large
 * spacer before it.
 */
@Composable
fun CheckoutContent(state: CheckoutScreenState, modifier: Modifier) {
    Column(modifier = modifier) {
        HandoffSummary(state.handoffSummary)
        state.pointsCard?.let { PointsCard(it) }
        ContactInfoSection(state.contactInfo)
        state.dineIn?.let { DineInDetailsSection(it.details) }
        state.elvetroDetails?.let {
            SectionDivider()
            VerticalSpacer(Spacing.Large)
            ElvetroDetailsSection(it, Modifier.sectionPadding(Spacing.Large))
        }
        state.deliveryInfo?.let {
            SectionDivider()
            VerticalSpacer(Spacing.Large)
            DeliveryInfoSection(it, Modifier.sectionPadding(Spacing.Large))
        }
        state.paymentSection?.let {
            SectionDivider()
            VerticalSpacer(Spacing.Large)
            PaymentSection(it, Modifier.sectionPadding(Spacing.Large))
        }
        // This divider is always drawn, even when there is no favorite-order section after it.
        SectionDivider()
        state.favoriteOrderSection?.let { FavoriteOrderSection(it) }
    }
}

/** Shows the snackbar for a failed submission, logs the failure and marks the event as handled. */
suspend fun showSubmitError(
    snackbarHostState: SnackbarHostState,
    messages: CheckoutMessages,
    event: CheckoutErrorEvent,
    logPurchaseErrorEvent: (Throwable) -> Unit,
    markEventHandled: (CheckoutEvent) -> Unit,
    context: Context,
) {
    // Picks the user-facing text for each error kind. An unexpected error uses its throwable's
    // message and falls back to the generic text when that message is null. An API error is
    // resolved through getErrorMessage using the context.
    val message = when (val error = event.error) {
        is InvalidPaymentMethodError -> messages.invalidPaymentMethod
        is MissingContactInfoError -> messages.missingContactInfo
        is MissingElvetroDetailsError -> messages.missingElvetroDetails
        is MissingDineInDetailsError -> messages.missingDineInDetails
        is UnexpectedCheckoutError -> error.throwable.message ?: messages.somethingWentWrong
        is ApiCheckoutError -> getErrorMessage(context, error.error)
        MissingCvvError -> messages.missingCvv
    }
    // showSnackbar suspends until the snackbar is dismissed or times out, so logging and marking
    // the event handled happen only afterwards.
    snackbarHostState.showSnackbar(CheckoutSnackbarVisuals(message, messages.dismiss))
    // Chooses what gets logged. Unexpected and API errors log their own throwables.
    // Validation-style errors have no throwable, so a new Throwable carrying the message already
    // shown to the user is logged.
    when (val error = event.error) {
        is UnexpectedCheckoutError -> logPurchaseErrorEvent(error.throwable)
        is ApiCheckoutError -> logPurchaseErrorEvent(error.error)
        is InvalidPaymentMethodError,
        is MissingContactInfoError,
        is MissingElvetroDetailsError,
        is MissingDineInDetailsError,
        MissingCvvError -> logPurchaseErrorEvent(Throwable(message))
    }
    // Marking the event handled comes last. If the coroutine is cancelled while the snackbar is
    // showing, the event is neither logged nor marked and stays pending.
    markEventHandled(event)
}

/**
 * Builds an empty starting payment state: flag off, two empty lists, no payment methods, blank CVV
 * text, the sheet hidden, a zero US-dollar amount and no validation error.
 */
fun defaultPaymentState(): PaymentState =
    PaymentState(
        false,
        emptyList(),
        emptyList(),
        null,
        null,
        null,
        TextFieldValue(""),
        null,
        PaymentSheet.Hidden,
        CurrencyAmount(0.0f, DqAppCountry.US),
        PaymentValidation.None,
    )

/**
 * Builds the full checkout UI state on every recomposition from the given inputs and callbacks.
 * Only a few things are kept across recompositions: the favorite-info dialog flag, callback
 * lambdas, the snackbar host and the bottom sheet state. Composable calls such as stringResource
 * and remember run in the same order each time within each branch, so the branches must stay
 * stable for remembered slots to line up.
 */
@Composable
fun rememberCheckoutScreenState(
    isLoading: Boolean,
    showSaveFavoriteDialog: Boolean,
    showDeleteFavoriteDialog: Boolean,
    onDismissSaveDialog: () -> Unit,
    onDismissDeleteDialog: () -> Unit,
    onSave: () -> Unit,
    onOrderNameChanged: (TextFieldValue) -> Unit,
    onDelete: (String) -> Unit,
    favoriteOrderName: TextFieldValue,
    events: List<CheckoutEvent>,
    markEventHandled: (CheckoutEvent) -> Unit,
    navigationActions: CheckoutNavigationActions,
    handoffInfo: HandoffInfo?,
    contactInfoState: ContactInfoState,
    dineInInfo: DineInInfo?,
    seatingState: SeatingState,
    elvetroInfo: ElvetroInfo?,
    deliveryInfo: DeliveryInfo?,
    paymentState: PaymentState,
    favoriteOrder: FavoriteOrder?,
    favoriteOrderStatus: FavoriteOrderStatus?,
    onFirstNameChange: (TextFieldValue) -> Unit,
    onLastNameChange: (TextFieldValue) -> Unit,
    onPhoneNumberChange: (TextFieldValue) -> Unit,
    onEmailAddressChange: (TextFieldValue) -> Unit,
    onTableNumberValueChange: (TextFieldValue) -> Unit,
    onIndoorSeatingClicked: () -> Unit,
    onPatioSeatingClicked: () -> Unit,
    onElvetroFieldChanged: (String, TextFieldValue) -> Unit,
    onDeliveryDriverInstructionsChanged: (TextFieldValue) -> Unit,
    onPrimaryPaymentMethodClicked: () -> Unit,
    onSecondaryPaymentMethodClicked: () -> Unit,
    onPrimaryPaymentApplied: (PaymentMethod) -> Unit,
    onSecondaryPaymentApplied: (PaymentMethod) -> Unit,
    onCvvValueChanged: (TextFieldValue) -> Unit,
    onClickSaveOrder: () -> Unit,
    onClickRemoveOrder: () -> Unit,
    onPaymentOptionsSheetDismissed: () -> Unit,
    onCheckout: () -> Unit,
    logPurchaseErrorEvent: (Throwable) -> Unit,
    estimatedPointsState: EstimatedPointsState,
    logLoyaltySignupCtaClickedEvent: (Boolean, () -> Unit) -> Unit,
): CheckoutScreenState {
    val navigateBack = navigationActions.navigateBack
    val total = paymentState.total
    val estimatedPoints = estimatedPointsState.points
    val context = LocalContext.current

    val favoriteOrderInfo = favoriteOrder?.info
    // rememberSaveable keeps the favorite-info dialog flag across configuration changes. The save
    // and delete dialogs are instead driven by flags the caller passes in.
    val showFavoriteInfoDialog = rememberSaveable { mutableStateOf(false) }
    // The dialog state is rebuilt each time. The show and hide lambdas are remembered against the
    // MutableState, so their identities stay the same while the flag flips.
    val favoriteInfoDialog = FavoriteInfoDialogState(
        showFavoriteInfoDialog.value,
        favoriteOrderInfo?.title,
        favoriteOrderInfo?.message,
        remember(showFavoriteInfoDialog) { { showFavoriteInfoDialog.value = true } },
        remember(showFavoriteInfoDialog) { { showFavoriteInfoDialog.value = false } },
    )

    // The save dialog appears only when it is requested and the order is not yet saved. For
    // example, a request made while the status is Saved yields null.
    val saveFavoriteDialog = if (showSaveFavoriteDialog && favoriteOrderStatus is FavoriteOrderStatus.NotSaved) {
        rememberSaveFavoriteDialogState(favoriteOrderName, onOrderNameChanged, onDismissSaveDialog, onSave)
    } else {
        null
    }
    // The is-check smart-casts favoriteOrderStatus, which gives access to the favoriteId that the
    // delete dialog needs.
    val deleteFavoriteDialog = if (showDeleteFavoriteDialog && favoriteOrderStatus is FavoriteOrderStatus.Saved) {
        rememberDeleteFavoriteDialogState(favoriteOrderStatus.favoriteId, onDismissDeleteDialog, onDelete)
    } else {
        null
    }

    val title = stringResource(R.string.checkout_checkout)
    // The close icon uses navigateBack as its action. The same callback also backs the handoff
    // summary's edit action and is passed to the favorite-order section.
    val navigationIcon = ToolbarNavigationIcon(
        painterResource(R.drawable.ic_close),
        stringResource(R.string.toolbar_close),
        navigateBack,
        true,
    )

    // Without handoff info this stays null, and HandoffSummary then hides the card.
    val handoffSummary = handoffInfo?.let { info ->
        val mode = info.mode
        // Both whens are expressions over HandoffMode, so a new mode must be given both an icon
        // and a label here.
        val icon = when (mode) {
            HandoffMode.PickupInside -> R.drawable.ic_pickup_inside
            HandoffMode.Elvetro -> R.drawable.ic_pickup_elvetro
            HandoffMode.DriveThru -> R.drawable.ic_pickup_drive_thru
            HandoffMode.DineIn -> R.drawable.ic_dine_in_thin
            HandoffMode.Delivery -> R.drawable.ic_delivery_bag_thin
        }
        val handoffLabel = when (mode) {
            HandoffMode.PickupInside -> stringResource(R.string.cart_pickup_inside)
            HandoffMode.Elvetro -> stringResource(R.string.cart_elvetro)
            HandoffMode.DriveThru -> stringResource(R.string.cart_drive_thru)
            HandoffMode.DineIn -> stringResource(R.string.cart_dine_in)
            HandoffMode.Delivery -> stringResource(R.string.cart_dispatch)
        }
        // The time text comes from handoffTimeText, and the edit label sends the user back through
        // navigateBack.
        HandoffSummaryState(
            icon,
            handoffLabel,
            info.storeName,
            handoffTimeText(info.time),
            stringResource(R.string.widget_edit),
            navigateBack,
        )
    }

    // The points card appears only for a positive estimate. An estimate of 0 gives no card,
    // whether the user is a guest or signed in.
    val pointsCard = if (estimatedPoints > 0L) {
        val isGuest = contactInfoState is ContactInfoState.Guest
        // The click handler forwards true and the sign-in navigation action to the loyalty logging
        // callback. It is remembered on both inputs so the lambda is rebuilt only when one of them
        // changes.
        val onClickCreateAccount = remember(logLoyaltySignupCtaClickedEvent, navigationActions) {
            { logLoyaltySignupCtaClickedEvent(true, navigationActions.onSignIn) }
        }
        // Guest and signed-in cards differ only in title, subtitle and the create-account button,
        // which only guests get. The points figure is the raw number, so 120 becomes "120".
        if (isGuest) {
            PointsCardState(
                R.drawable.img_dq_rewards_horizontal_rebrand,
                stringResource(R.string.content_description_dq_rewards),
                stringResource(R.string.checkout_points_card_title_guest).uppercase(Locale.ROOT),
                stringResource(R.string.checkout_points_card_subtitle_guest),
                R.drawable.ic_rewards_points_star,
                estimatedPoints.toString(),
                stringResource(R.string.checkout_points_card_dq_points),
                PointsCardButton(
                    stringResource(R.string.checkout_points_card_create_account),
                    onClickCreateAccount,
                ),
            )
        } else {
            // Titles are uppercased with Locale.ROOT so the result does not depend on the device
            // locale's casing rules.
            PointsCardState(
                R.drawable.img_dq_rewards_horizontal_rebrand,
                stringResource(R.string.content_description_dq_rewards),
                stringResource(R.string.checkout_points_card_title_user).uppercase(Locale.ROOT),
                stringResource(R.string.checkout_points_card_subtitle_user),
                R.drawable.ic_rewards_points_star,
                estimatedPoints.toString(),
                stringResource(R.string.checkout_points_card_dq_points),
                null,
            )
        }
    } else {
        null
    }

    // Maps each contact-info case to its UI model. A signed-in user sees read-only details with a
    // change action. A guest gets editable fields. None maps to the NoContactInfo object.
    val contactInfo = when (contactInfoState) {
        is ContactInfoState.Authenticated -> AuthenticatedContactInfo(
            stringResource(R.string.checkout_contact_info),
            stringResource(R.string.widget_change),
            "${contactInfoState.firstName} ${contactInfoState.lastName}",
            formatPhoneNumber(contactInfoState.phoneNumber),
            contactInfoState.email,
            navigationActions.onChangeContactInfo,
        )
        is ContactInfoState.Guest -> {
            // Each guest field derives its error flag and message from the same validation value.
            // Any validation other than the cases listed produces no error and an empty message.
            val contactTitle = stringResource(R.string.checkout_contact_info)
            val signInLabel = stringResource(R.string.checkout_sign_in_sign_up)
            // First and last name are flagged only when EMPTY. Phone and email, below, are also
            // flagged when INVALID, each with its own message.
            val firstName = ContactFieldState(
                contactInfoState.firstName,
                stringResource(R.string.sign_up_first_name),
                onFirstNameChange,
                contactInfoState.firstNameValidation == FieldValidation.EMPTY,
                when (contactInfoState.firstNameValidation) {
                    FieldValidation.EMPTY -> stringResource(R.string.sign_up_empty_first_name)
                    else -> ""
                },
                ContentType.PersonFirstName,
            )
            val lastName = ContactFieldState(
                contactInfoState.lastName,
                stringResource(R.string.sign_up_last_name),
                onLastNameChange,
                contactInfoState.lastNameValidation == FieldValidation.EMPTY,
                when (contactInfoState.lastNameValidation) {
                    FieldValidation.EMPTY -> stringResource(R.string.sign_up_empty_last_name)
                    else -> ""
                },
                ContentType.PersonLastName,
            )
            // For example, an INVALID phone value sets isError to true and shows the invalid-phone
            // text, while EMPTY shows the empty-phone text.
            val phoneValidation = contactInfoState.phoneNumberValidation
            val phoneNumber = ContactFieldState(
                contactInfoState.phoneNumber,
                stringResource(R.string.sign_up_phone_number),
                onPhoneNumberChange,
                phoneValidation == FieldValidation.EMPTY || phoneValidation == FieldValidation.INVALID,
                when (phoneValidation) {
                    FieldValidation.EMPTY -> stringResource(R.string.sign_up_empty_phone)
                    FieldValidation.INVALID -> stringResource(R.string.sign_up_invalid_phone)
                    else -> ""
                },
                ContentType.PhoneNumber,
            )
            val emailValidation = contactInfoState.emailValidation
            val email = ContactFieldState(
                contactInfoState.email,
                stringResource(R.string.sign_up_email_address),
                onEmailAddressChange,
                emailValidation == FieldValidation.EMPTY || emailValidation == FieldValidation.INVALID,
                when (emailValidation) {
                    FieldValidation.EMPTY -> stringResource(R.string.sign_up_empty_email)
                    FieldValidation.INVALID -> stringResource(R.string.sign_up_invalid_email)
                    else -> ""
                },
                ContentType.EmailAddress,
            )
            GuestContactInfo(
                contactTitle,
                signInLabel,
                navigationActions.onSignIn,
                firstName,
                lastName,
                phoneNumber,
                email,
            )
        }
        // None needs no fields or actions, so it maps to a single object.
        ContactInfoState.None -> NoContactInfo
    }

    // The dine-in section is built only when dine-in info is present. Otherwise CheckoutContent
    // skips it.
    val dineIn = dineInInfo?.let { info ->
        val dineInTitle = stringResource(R.string.dine_in_checkout_dine_in_details)
        val dineInSubtitle = stringResource(R.string.dine_in_checkout_dine_in_details_subheading)
        // The indoor and patio choices are shown only when the info asks for them.
        val seatingOptions = if (info.showSeatingOptions) {
            SeatingOptionsState(
                stringResource(R.string.dine_in_indoor_seating),
                stringResource(R.string.dine_in_patio_seating),
                onIndoorSeatingClicked,
                onPatioSeatingClicked,
            )
        } else {
            null
        }
        // The content below the choices follows seatingState even when the choices are hidden.
        // Indoor asks for a table number on a numeric keyboard; Patio shows informational text.
        val seatingContent = when (seatingState) {
            SeatingState.Indoor -> {
                val findYourTable = stringResource(R.string.dine_in_checkout_find_your_table_make_payment)
                // The field is in error when the table-number validation is a TableNumberError.
                // The required-field message is always supplied, whether or not the field is in
                // error.
                TableNumberEntry(
                    findYourTable,
                    TextFieldState(
                        value = info.tableNumber,
                        onValueChange = onTableNumberValueChange,
                        isError = info.tableNumberValidation is TableNumberError,
                        errorMessage = stringResource(R.string.dine_in_checkout_this_field_is_required),
                        placeholder = stringResource(R.string.dine_in_checkout_table_number),
                        keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Number),
                    ),
                )
            }
            SeatingState.Patio -> PatioSeatingInfo(stringResource(R.string.dine_in_patio_info_text))
        }
        DineInUiState(DineInDetailsState(dineInTitle, dineInSubtitle, seatingOptions, seatingContent))
    }

    // Turns each custom Elvetro field in the map into a text field state, keeping the map's
    // iteration order.
    val elvetroDetails = elvetroInfo?.let { info ->
        val elvetroTitle = stringResource(R.string.checkout_elvetro_details).uppercase(Locale.ROOT)
        val elvetroSubtitle = stringResource(R.string.checkout_let_us_know_how_to_find_you_when_you_arrive)
        val fields = info.fields
        val fieldStates = fields.map { (key, field) ->
            val label = if (field.isRequired) field.name + "*" else field.name
            val contentDescription = stringResource(R.string.checkout_custom_field_required, field.name)
            // The error flag comes from hasError. The message covers EMPTY and INVALID with the
            // same required-field text, and other validation values get an empty string.
            val isError = hasError(field.validation)
            val errorMessage = when (field.validation) {
                FieldValidation.EMPTY, FieldValidation.INVALID ->
                    stringResource(R.string.checkout_this_field_is_required)
                else -> ""
            }
            // The last field finishes input, the others move on to the next one.
            val keyboardOptions = if (field == fields.entries.last().value) {
                KeyboardOptions.Default.copy(imeAction = ImeAction.Done)
            } else {
                KeyboardOptions.Default.copy(imeAction = ImeAction.Next)
            }
            // Keyed on the field key and callback, each field keeps its own change lambda across
            // recompositions and passes the key along with the new value.
            val onValueChange = remember(onElvetroFieldChanged, key) {
                { value: TextFieldValue -> onElvetroFieldChanged(key, value) }
            }
            TextFieldState(
                value = field.value,
                onValueChange = onValueChange,
                isError = isError,
                errorMessage = errorMessage,
                label = label,
                keyboardOptions = keyboardOptions,
                contentDescription = contentDescription,
            )
        }
        ElvetroDetailsState(elvetroTitle, elvetroSubtitle, fieldStates.toImmutableList())
    }

    // The delivery section exists only when delivery info is present. The tip row inside it is
    // optional.
    val deliveryInfoState = deliveryInfo?.let { info ->
        val instructions = info.driverInstructions
        val tip = info.tip
        val tipAmount = tip.tipAmount
        val tipPercent = tip.tipPercent
        val onEditTip = navigationActions.onEditTip
        val deliveryTitle = stringResource(R.string.checkout_delivery_info).uppercase(Locale.ROOT)
        // Without a tip percent, the percent text falls back to the custom-tip label. The amount
        // is always shown as the formatted tip amount.
        val tipState = if (tip.showTip) {
            val percentText = tipPercent?.let { formatTipPercent(it) }
                ?: stringResource(R.string.checkout_delivery_tip_percent_custom)
            DeliveryTipState(
                stringResource(R.string.checkout_tip_your_driver),
                stringResource(R.string.checkout_tips_go_to_driver),
                percentText,
                tipAmount.format(),
                stringResource(R.string.checkout_delivery_edit_tip).uppercase(Locale.ROOT),
                onEditTip,
            )
        } else {
            null
        }
        DeliveryInfoState(
            deliveryTitle,
            tipState,
            stringResource(R.string.checkout_delivery_instructions),
            stringResource(R.string.checkout_delivery_instructions_placeholder),
            instructions,
            onDeliveryDriverInstructionsChanged,
        )
    }

    val cvv = paymentState.cvv
    val validationError = paymentState.validationError
    // Payment is skipped when the total is zero or less. For example, an order fully covered to
    // 0.0 shows no payment section.
    val paymentSection = if (total.amount <= 0.0f) {
        null
    } else {
        val paymentTitle = stringResource(R.string.checkout_payment_info).uppercase(Locale.ROOT)
        // The primary slot depends on the selected method. With no method it shows an add prompt,
        // which shows the required message only after a MissingPrimaryPayment validation. A gift
        // card shows its applied balance, and either kind of billing account shows a card row.
        val primaryPayment = when (val method = paymentState.primaryPaymentMethod) {
            null -> AddPaymentMethodState(
                stringResource(R.string.checkout_add_payment_method).uppercase(Locale.ROOT),
                if (validationError == PaymentValidation.MissingPrimaryPayment) {
                    stringResource(R.string.checkout_this_selection_is_required)
                } else {
                    null
                },
                onPrimaryPaymentMethodClicked,
            )
            is NewGiftCard -> GiftCardPaymentState(
                stringResource(R.string.checkout_gift_card_ending_in, method.lastFour),
                stringResource(R.string.manage_payments_card_prefix, method.lastFour),
                stringResource(R.string.checkout_gift_card_applied, method.balance.format()),
                onPrimaryPaymentMethodClicked,
            )
            is BillingAccount, is NewBillingAccount -> {
                val label = stringResource(R.string.checkout_credit_card_ending_in, method.lastFour)
                val icon = method.cardIcon
                val prefix = stringResource(R.string.manage_payments_card_prefix, method.lastFour)
                val expires = stringResource(R.string.manage_payments_expires, method.expirationDate)
                // Only a saved BillingAccount gets the CVV re-entry field. A NewBillingAccount
                // gets none.
                val cvvState = if (method is BillingAccount) {
                    cvvRevalidationState(
                        method,
                        cvv,
                        onCvvValueChanged,
                        validationError == PaymentValidation.MissingCvv,
                    )
                } else {
                    null
                }
                CreditCardPaymentState(label, icon, prefix, expires, onPrimaryPaymentMethodClicked, cvvState)
            }
        }
        val payRemainingBalance = stringResource(R.string.checkout_pay_remaining_balance)
        val remainingBalance = paymentState.remainingBalance
        val secondaryMethod = paymentState.secondaryPaymentMethod
        // A secondary payment row appears only when there is a remaining balance. Without a second
        // method it asks for one and shows the amount still needed.
        val secondaryPayment = when {
            remainingBalance == null -> null
            secondaryMethod == null -> BalanceRequiredState(
                stringResource(R.string.checkout_add_payment_method).uppercase(Locale.ROOT),
                stringResource(R.string.checkout_balance_needed, remainingBalance.format()),
                if (validationError == PaymentValidation.MissingSecondaryPayment) {
                    stringResource(R.string.checkout_this_selection_is_required)
                } else {
                    null
                },
                onSecondaryPaymentMethodClicked,
            )
            else -> {
                val label = stringResource(R.string.checkout_credit_card_ending_in, secondaryMethod.lastFour)
                val icon = secondaryMethod.cardIcon
                val prefix = stringResource(R.string.manage_payments_card_prefix, secondaryMethod.lastFour)
                val cardPayment = stringResource(R.string.checkout_card_payment, remainingBalance.format())
                // Unlike the primary card, a secondary card gets a CVV field only when it also
                // reports requiresCvv. Both slots share the same cvv value and change callback.
                val cvvState = if (secondaryMethod is BillingAccount && secondaryMethod.requiresCvv) {
                    cvvRevalidationState(
                        secondaryMethod,
                        cvv,
                        onCvvValueChanged,
                        validationError == PaymentValidation.MissingCvv,
                    )
                } else {
                    null
                }
                SecondaryCardPaymentState(label, icon, prefix, cardPayment, onSecondaryPaymentMethodClicked, cvvState)
            }
        }
        PaymentSectionState(paymentTitle, primaryPayment, payRemainingBalance, secondaryPayment)
    }

    val onEditCard = navigationActions.onEditCard
    val paymentSheet = paymentState.paymentSheet
    // The lambda is keyed on the whole payment state, so it always sees the current sheet. A
    // choice made while the secondary sheet is open applies to the secondary slot; otherwise it
    // applies to the primary. The sheet is dismissed only after the method is applied.
    val onPaymentMethodSelected = remember(
        paymentState,
        onPrimaryPaymentApplied,
        onSecondaryPaymentApplied,
        onPaymentOptionsSheetDismissed,
    ) {
        { method: PaymentMethod ->
            if (paymentState.paymentSheet == PaymentSheet.SecondaryPayment) {
                onSecondaryPaymentApplied(method)
            } else {
                onPrimaryPaymentApplied(method)
            }
            onPaymentOptionsSheetDismissed()
        }
    }
    val selectPaymentTitle = stringResource(R.string.checkout_select_a_payment_method)
    // Saved accounts are listed first with their own card icon and no extra button. New accounts
    // follow with a generic card image and an edit button. Every entry marks itself selected
    // through isPaymentMethodSelected.
    val paymentOptions = buildList {
        addAll(
            paymentState.savedAccounts.map { account ->
                val isSelected = isPaymentMethodSelected(paymentState, account)
                PaymentOptionItem(
                    paymentOptionTitle(isSelected, account),
                    account.cardIcon,
                    stringResource(R.string.manage_payments_card_prefix, account.lastFour),
                    stringResource(R.string.manage_payments_expires, account.expirationDate),
                    paymentOptionColor(isSelected),
                    if (isSelected) R.drawable.ic_checkbox_round_checked_rebrand else R.drawable.ic_checkbox_round_rebrand,
                    null,
                    remember(onPaymentMethodSelected, account) { { onPaymentMethodSelected(account) } },
                )
            }.toPersistentList()
        )
        addAll(
            paymentState.newAccounts.map { account ->
                val isSelected = isPaymentMethodSelected(paymentState, account)
                PaymentOptionItem(
                    paymentOptionTitle(isSelected, account),
                    R.drawable.img_card_generic,
                    stringResource(R.string.manage_payments_card_prefix, account.lastFour),
                    stringResource(R.string.manage_payments_expires, account.expirationDate),
                    paymentOptionColor(isSelected),
                    if (isSelected) R.drawable.ic_checkbox_round_checked_rebrand else R.drawable.ic_checkbox_round_rebrand,
                    PaymentOptionButton(
                        stringResource(R.string.widget_edit).uppercase(Locale.ROOT),
                        remember(onEditCard, account) { { onEditCard(account) } },
                    ),
                    remember(onPaymentMethodSelected, account) { { onPaymentMethodSelected(account) } },
                )
            }.toPersistentList()
        )
    }.toPersistentList()

    // Gift cards can't be picked for the remaining balance.
    val giftCard = paymentState.giftCard
    // The gift card option exists only when there is a gift card and the secondary sheet is not
    // open. Its click reads the gift card again from paymentState and does nothing if none is
    // present.
    val giftCardOption = when {
        giftCard == null -> null
        paymentSheet != PaymentSheet.SecondaryPayment -> {
            val isSelected = isPaymentMethodSelected(paymentState, giftCard)
            GiftCardOptionItem(
                paymentOptionTitle(isSelected, giftCard),
                stringResource(R.string.manage_payments_card_prefix, giftCard.lastFour),
                stringResource(R.string.checkout_gift_card_applied, giftCard.balance.format()),
                paymentOptionColor(isSelected),
                if (isSelected) R.drawable.ic_checkbox_round_checked_rebrand else R.drawable.ic_checkbox_round_rebrand,
                remember(onPaymentMethodSelected, paymentState) {
                    { paymentState.giftCard?.let(onPaymentMethodSelected) }
                },
            )
        }
        else -> null
    }
    // Adding a credit card is always offered, whichever sheet is open.
    val addCreditCardButton = PaymentOptionButton(
        stringResource(R.string.checkout_add_credit_card),
        navigationActions.onAddCreditCard,
    )
    // Adding a gift card requires gift cards to be allowed and the secondary sheet to be closed.
    // If the primary method is already a new gift card, the button offers to replace it instead.
    val addGiftCardButton = when {
        !paymentState.giftCardsAllowed -> null
        paymentSheet != PaymentSheet.SecondaryPayment -> PaymentOptionButton(
            if (paymentState.primaryPaymentMethod is NewGiftCard) {
                stringResource(R.string.checkout_replace_gift_card)
            } else {
                stringResource(R.string.checkout_add_a_gift_card)
            },
            navigationActions.onAddGiftCard,
        )
        else -> null
    }
    val selectPaymentContent = SelectPaymentContentState(
        selectPaymentTitle,
        paymentOptions,
        giftCardOption,
        addCreditCardButton,
        addGiftCardButton,
    )

    // The favorite-order section appears only for an existing favorite order. It receives the info
    // dialog's onShow action so it can open that dialog.
    val favoriteOrderSection = favoriteOrder?.let {
        rememberFavoriteOrderSectionState(
            it,
            favoriteOrderStatus,
            navigateBack,
            onClickSaveOrder,
            onClickRemoveOrder,
            favoriteInfoDialog.onShow,
        )
    }

    // The footer shows the formatted total, and its submit button calls onCheckout.
    val orderTotalFooter = OrderTotalFooterState(
        stringResource(R.string.checkout_order_total),
        total.format(),
        stringResource(R.string.checkout_submit_order),
        onCheckout,
    )

    // The SheetState constructor needs the current density, which can only be read here in
    // composition.
    val density = LocalDensity.current
    val snackbarHostState = remember { SnackbarHostState() }
    // skipPartiallyExpanded makes the sheet move directly between hidden and expanded. Any change
    // to Hidden reports a dismissal, and returning true never blocks a change.
    val bottomSheetState = remember {
        SheetState(
            skipPartiallyExpanded = true,
            density = density,
            initialValue = SheetValue.Hidden,
            confirmValueChange = { sheetValue ->
                if (sheetValue == SheetValue.Hidden) {
                    onPaymentOptionsSheetDismissed()
                }
                true
            },
        )
    }
    // The scaffold state combines the sheet state and the snackbar host, so event handling can
    // reach both through screenState.
    val scaffoldState = rememberBottomSheetScaffoldState(bottomSheetState, snackbarHostState)

    val screenState = CheckoutScreenState(
        isLoading,
        saveFavoriteDialog,
        deleteFavoriteDialog,
        title,
        navigationIcon,
        handoffSummary,
        pointsCard,
        contactInfo,
        dineIn,
        elvetroDetails,
        deliveryInfoState,
        favoriteInfoDialog,
        paymentSection,
        selectPaymentContent,
        favoriteOrderSection,
        orderTotalFooter,
        scaffoldState,
    )

    // Keeps the payment options sheet in sync with the requested sheet state.
    LaunchedEffect(paymentState.paymentSheet) {
        // The effect restarts each time the requested sheet changes. Hidden hides the sheet, and
        // either payment sheet expands it.
        if (paymentState.paymentSheet == PaymentSheet.Hidden) {
            screenState.scaffoldState.bottomSheetState.hide()
        } else {
            screenState.scaffoldState.bottomSheetState.expand()
        }
    }

    // The favorite name is read at this point, so the saved-success message includes the name
    // currently typed.
    val favoriteName = favoriteOrderName.text
    // All messages are resolved here because stringResource only works in composition, while the
    // event handlers run in a coroutine. The dismiss label is uppercased with Locale.ROOT.
    val messages = CheckoutMessages(
        stringResource(R.string.checkout_please_add_a_valid_payment_method),
        stringResource(R.string.checkout_cvv_revalidation_no_cvv_entered),
        stringResource(R.string.checkout_please_enter_contact_information),
        stringResource(R.string.checkout_missing_elvetro_details),
        stringResource(R.string.dine_in_checkout_field_information_is_required),
        stringResource(R.string.widget_something_went_wrong_try_again),
        stringResource(R.string.checkout_sign_in_success_snackbar),
        stringResource(R.string.cart_favorite_orders_generic_error),
        stringResource(R.string.cart_favorite_orders_success_saved, favoriteName),
        stringResource(R.string.widget_dismiss).uppercase(Locale.ROOT),
    )

    // The effect restarts when the events list is no longer equal to the previous one. A running
    // handler is then cancelled and the new list is handled from the start.
    LaunchedEffect(events) {
        handleCheckoutEvents(
            events,
            screenState,
            messages,
            logPurchaseErrorEvent,
            markEventHandled,
            context,
            navigationActions,
        )
    }

    // The same state object is returned to the caller and captured by both effects above.
    return screenState
}
