/*
 * Builds the edit-profile screen in Compose: it reads the view model's UI state, turns each
 * field's validation result into a localized error string, and packs everything into one
 * EditProfileState that EditProfileScaffold draws. The form, restaurant card, notifications
 * checkbox, save and delete buttons sit in one scrolling column, and a bottom sheet holds the
 * save-changes confirmation. User input goes out only through the EditProfileActions callbacks,
 * and the screen redraws when the view model publishes new state. One-shot events from the view
 * model are handled in a LaunchedEffect: two of them lead away from the screen, and the rest
 * scroll to the top and show a snackbar. Each event is handed back through onEventConsumed once it
 * is handled.
 */
package profile

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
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
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.selnonex.dairyqueen.common.domain.locale.DqAppCountry
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel
import com.selnonex.dairyqueen.production.R
import dateinput.BirthdayVisualTransformation
import kotlinx.coroutines.launch
import app.restaurant.AvailabilityStatus
import app.restaurant.DistanceUnits
import app.restaurant.MapIconType
import phoneinput.PhoneNumberVisualTransformation
import scaffold.AppSheetScaffold
import scaffold.rememberAppSheetState
import app.mfa.SnackbarState
import spacing.paddingSides
import spacing.paddingSymmetric
import textfield.AppTextField
import theme.DefaultSpacing
import theme.ItemSpacing
import theme.LocalAppColors
import theme.LocalAppTypography
import theme.SectionSpacing
import java.util.Locale
import app.support.FieldError

// Sample restaurant data
private val defaultRestaurant = RestaurantDisplayModel(
    null,
    null,
    "1.2",
    DistanceUnits.Miles,
    "888",
    "123 Main St",
    "Springfield, IL",
    "62704",
    DqAppCountry.US,
    "IL",
    "Food & Treat",
    null,
    false,
    AvailabilityStatus.ITPOpen,
    true,
    RestaurantDisplayModel.OpenStatus.Open,
    RestaurantDisplayModel.OpenStatus.Open,
    RestaurantDisplayModel.OpenStatus.Open,
    false,
    39.801,
    -89.653,
    MapIconType.OnlineAvailable,
)

/**
 * Runs again on every uiState emission, so the field states, strings and the EditProfileState
 * bundle are rebuilt from the latest view-model state each time.
 */
@Composable
fun EditProfileContent(
    viewModel: ProfileViewModel,
    actions: EditProfileActions,
) {
    val uiState by viewModel.uiState.collectAsState()
    // The spinner is drawn only while loadingState equals CodeCardContent.Loading; for any other
    // state the content lambda draws nothing.
    AnimatedContent(targetState = uiState, label = "edit_profile_loading") { targetState ->
        if (targetState.loadingState == CodeCardContent.Loading) {
            CircularProgressIndicator()
        }
    }
    // Locale.ROOT makes the upper-casing independent of the device locale, so the dismiss label is
    // cased the same way in every language setting.
    val dismissLabel = stringResource(R.string.widget_dismiss).uppercase(Locale.ROOT)
    val snackbarBackground = LocalAppColors.current.snackbarBackground
    val snackbarContent = LocalAppColors.current.snackbarContent
    // remember has no keys, so the snackbar state is created once with the label and colors read
    // on first composition. The same SnackbarHostState then lasts across recompositions, so a
    // snackbar that is showing or queued is not lost when the screen redraws.
    val snackbarStateHolder = remember {
        mutableStateOf(SnackbarState(SnackbarHostState(), dismissLabel, snackbarBackground, snackbarContent))
    }
    val scrollState = rememberScrollState()
    val scope = rememberCoroutineScope()
    val vmState = uiState
    val snackbarState = snackbarStateHolder.value

    val firstNameLabel = stringResource(R.string.sign_up_first_name)
    // NONE and VALID both show no error; INVALID and EMPTY share the single empty-first-name
    // message.
    val firstNameError = when (vmState.firstNameFieldState) {
        FieldError.NONE -> null
        FieldError.INVALID, FieldError.EMPTY -> stringResource(R.string.sign_up_empty_first_name)
        FieldError.VALID -> null
    }
    val firstNameTextFieldState = TextFieldState(
        fieldLabel = firstNameLabel,
        fieldValue = vmState.firstName,
        fieldErrorText = firstNameError,
        textFieldValueChanged = actions.onFirstNameChange,
    )

    val lastNameLabel = stringResource(R.string.sign_up_last_name)
    // The last name follows the same mapping as the first name: only INVALID and EMPTY produce
    // text, and both use the same message.
    val lastNameError = when (vmState.lastNameFieldState) {
        FieldError.NONE -> null
        FieldError.INVALID, FieldError.EMPTY -> stringResource(R.string.sign_up_empty_last_name)
        FieldError.VALID -> null
    }
    val lastNameTextFieldState = TextFieldState(
        fieldLabel = lastNameLabel,
        fieldValue = vmState.lastName,
        fieldErrorText = lastNameError,
        textFieldValueChanged = actions.onLastNameChange,
    )

    val phoneLabel = stringResource(R.string.sign_up_phone_number)
    // Unlike the name fields, the phone field gives INVALID and EMPTY separate messages.
    val phoneError = when (vmState.phoneFieldState) {
        FieldError.NONE -> null
        FieldError.INVALID -> stringResource(R.string.sign_up_invalid_phone)
        FieldError.EMPTY -> stringResource(R.string.sign_up_empty_phone)
        FieldError.VALID -> null
    }
    val phoneTextFieldState = TextFieldState(
        fieldLabel = phoneLabel,
        fieldValue = vmState.phoneNumber,
        fieldErrorText = phoneError,
        textFieldValueChanged = actions.onPhoneNumberChange,
        isDisabled = false,
    )

    val emailLabel = stringResource(R.string.sign_up_email_address)
    // The email field also uses separate messages for INVALID and EMPTY.
    val emailError = when (vmState.emailFieldState) {
        FieldError.NONE -> null
        FieldError.INVALID -> stringResource(R.string.sign_up_invalid_email)
        FieldError.EMPTY -> stringResource(R.string.sign_up_empty_email)
        FieldError.VALID -> null
    }
    val emailTextFieldState = TextFieldState(
        fieldLabel = emailLabel,
        fieldValue = vmState.email,
        fieldErrorText = emailError,
        textFieldValueChanged = actions.onEmailChange,
    )

    val birthdayLabel = stringResource(R.string.edit_profile_birthday)
    // EMPTY is treated like VALID here, so a blank birthday shows no error and only INVALID
    // produces a message.
    val birthdayError = when (vmState.birthdayFieldState) {
        FieldError.NONE -> null
        FieldError.INVALID -> stringResource(R.string.sign_up_invalid_birthday)
        FieldError.EMPTY, FieldError.VALID -> null
    }
    // The helper text appears only while the birthday can be edited; when it can't, the field is
    // drawn disabled without a helper.
    val birthdayHelperText = if (vmState.birthdayIsEditable) {
        stringResource(R.string.edit_profile_birthday_helper_text)
    } else {
        null
    }
    val birthdayTextFieldState = TextFieldState(
        fieldLabel = birthdayLabel,
        fieldValue = vmState.birthday,
        fieldErrorText = birthdayError,
        textFieldValueChanged = actions.onBirthdayChange,
        supportingText = birthdayHelperText,
    )

    // The constructor arguments are positional: title, subtitle, the two button labels, then the
    // two click callbacks. "Yes, save" runs tryUpdateProfile, and "No, don't save" runs
    // onCloseScreen, which leaves the screen without saving.
    val saveChangesDialog = ConfirmationModalState(
        stringResource(R.string.edit_profile_save_your_changes),
        stringResource(R.string.edit_profile_would_you_like_to_save_your_changes),
        stringResource(R.string.edit_profile_yes_save),
        stringResource(R.string.edit_profile_no_dont_save),
        actions.tryUpdateProfile,
        actions.onCloseScreen,
    )
    // Whether the sheet shows follows vmState.showBottomSheet, and onDismissConfirmationModal is
    // handed to the sheet state as its dismiss callback.
    val sheetState = rememberAppSheetState(actions.onDismissConfirmationModal, vmState.showBottomSheet)
    val title = stringResource(R.string.edit_profile_edit_my_profile)
    val myInfoTitle = stringResource(R.string.edit_profile_my_info)
    val favoriteLocationTitle = stringResource(R.string.edit_profile_my_favorite_dq_location)
    val notificationsTitle = stringResource(R.string.edit_profile_notifications)
    // The checkbox graphic comes only from notificationsOn. A tap just calls onClickCheckbox, so
    // the icon changes only after the view model flips that flag.
    val checkboxIcon = if (vmState.notificationsOn) {
        R.drawable.ic_checkbox_checked_rebrand
    } else {
        R.drawable.ic_checkbox_unchecked_rebrand
    }
    val notificationsLegalText = stringResource(R.string.edit_profile_notifications_legal)
    val saveButtonText = stringResource(R.string.edit_profile_save_profile)
    val deleteAccountText = stringResource(R.string.edit_profile_delete_my_account)
    // All 24 values are passed by position, and the renderers read them under other names, such as
    // notifications, iconResource, checkboxText, myFaveLocation and scaffoldState. The argument
    // order is therefore the only link between each value and what it shows on screen.
    val state = EditProfileState(
        title,
        scrollState,
        snackbarState,
        myInfoTitle,
        firstNameTextFieldState,
        lastNameTextFieldState,
        phoneTextFieldState,
        emailTextFieldState,
        vmState.emailIsEditable,
        birthdayTextFieldState,
        vmState.birthdayIsEditable,
        favoriteLocationTitle,
        vmState.restaurant,
        actions.onClickRestaurant,
        notificationsTitle,
        checkboxIcon,
        actions.onClickCheckbox,
        notificationsLegalText,
        saveButtonText,
        saveChangesDialog,
        actions.onShowConfirmationModal,
        sheetState,
        deleteAccountText,
        actions.onDeleteClicked,
    )

    // Events are read as Compose State, and the LaunchedEffect below is keyed on their current
    // value. A new events value cancels the running loop and starts a new one over the new
    // collection.
    val eventsState = viewModel.events.collectAsState()
    val unableToUpdateMessage = stringResource(R.string.edit_profile_unable_to_update_due_to_location)
    val somethingWentWrongMessage = stringResource(R.string.widget_something_went_wrong_try_again)
    val invalidAccountDetailsMessage = stringResource(R.string.edit_profile_invalid_account_details_error)
    val events = eventsState.value
    LaunchedEffect(events) {
        // showSnackbar suspends until the snackbar is dismissed or times out, so events are
        // handled one after another. If the effect is cancelled while a snackbar is showing,
        // onEventConsumed for that event is never reached, and the event is shown again by the
        // next run.
        for (event in eventsState.value) {
            // A saved profile and a profile that could not be loaded leave the screen (the actions say where to).
            if (event === ShowSuccessDialog || event === ShowSnackBar) {
                // The event is consumed before the navigation callback runs. Leaving the screen
                // can cancel this effect, and consuming first keeps the event from being handled
                // twice.
                viewModel.onEventConsumed(event)
                if (event === ShowSuccessDialog) actions.onUpdateProfileSuccess() else actions.onLoadUserError()
                continue
            }
            // FavoriteLocationRequired is matched as a single object and InvalidDetailsError by
            // type; every other event falls back to the generic try-again message.
            val message = when (event) {
                FavoriteLocationRequired -> unableToUpdateMessage
                is InvalidDetailsError -> invalidAccountDetailsMessage
                else -> somethingWentWrongMessage
            }
            // The scroll runs in the composition's scope rather than the effect's, so it animates
            // at the same time as the suspending showSnackbar instead of delaying it. It also
            // keeps running if the effect restarts.
            scope.launch { scrollState.animateScrollTo(0) }
            // The holder is read when the snackbar is shown, so the message goes to the host that
            // the scaffold's SnackbarHost draws.
            val currentSnackbar = snackbarStateHolder.value
            currentSnackbar.snackbarHostState.showSnackbar(message, currentSnackbar.snackbarDismiss)
            viewModel.onEventConsumed(event)
        }
    }

    EditProfileScaffold(state)
}

/**
 * Slots are passed by position to AppSheetScaffold: the title, the scrolling body, the modifier,
 * an integer argument, the sheet state, the snackbar host and the bottom-sheet content.
 */
@Composable
fun EditProfileScaffold(state: EditProfileState) {
    AppSheetScaffold(
        {
            Text(
                text = state.title,
                modifier = Modifier.paddingSymmetric(horizontal = DefaultSpacing),
                style = LocalAppTypography.current.sectionTitle,
            )
        },
        {
            // The column scrolls with the same scrollState the event handler animates, so
            // scrolling to 0 there brings the top of this form into view.
            Column(modifier = Modifier.verticalScroll(state.scrollState)) {
                ProfileFormFields(state)
                RestaurantCardRow(state.myFaveLocation, state.restaurant, state.onClickRestaurant)
                NotificationsSection(state)
                // Save does not update the profile directly. It opens the confirmation sheet, and
                // only that sheet's primary button calls tryUpdateProfile.
                Button(onClick = state.onShowConfirmationModal) {
                    Text(text = state.saveButtonText)
                }
                TextButton(onClick = state.onDeleteClicked) {
                    Text(text = state.deleteButtonText)
                }
            }
        },
        Modifier.fillMaxSize(),
        0,
        state.scaffoldState,
        {
            SnackbarHost(state.snackbarState.snackbarHostState)
        },
        {
            // The bottom sheet's content is the save-changes dialog; its two buttons call the
            // callbacks stored in the ConfirmationModalState.
            val dialog = state.confirmationModalState
            Column {
                Text(text = dialog.title, style = LocalAppTypography.current.sectionTitle)
                Text(text = dialog.subtitle)
                TextButton(onClick = dialog.primaryButtonClicked) {
                    Text(text = dialog.primaryButtonText)
                }
                TextButton(onClick = dialog.secondaryButtonClicked) {
                    Text(text = dialog.secondaryButtonText)
                }
            }
        },
    )
}

/**
 * Draws the section heading, then a row with the checkbox icon and the legal text. Only the icon
 * is tappable, and it toggles through onClickCheckbox.
 */
@Composable
fun NotificationsSection(state: EditProfileState) {
    Text(
        text = state.notifications,
        modifier = Modifier
            .paddingSymmetric(horizontal = DefaultSpacing)
            .paddingSides(top = SectionSpacing),
        style = LocalAppTypography.current.sectionTitle,
    )
    Row(
        modifier = Modifier
            .paddingSymmetric(horizontal = DefaultSpacing)
            .paddingSides(bottom = SectionSpacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(
            onClick = state.onClickCheckbox,
            modifier = Modifier.offset(x = (-8).dp),
        ) {
            Image(painter = painterResource(state.iconResource), contentDescription = null)
        }
        Text(text = state.checkboxText, style = LocalAppTypography.current.legal)
    }
}

@Composable
fun ProfileFormFields(state: EditProfileState) {
    // Draws the section heading, then the fields in a fixed order: first name, last name, phone,
    // email, birthday. Each field is read from its own TextFieldState.
    Text(
        text = state.myInfo,
        modifier = Modifier
            .paddingSymmetric(horizontal = DefaultSpacing)
            .paddingSides(top = SectionSpacing),
        style = LocalAppTypography.current.sectionTitle,
    )
    val firstName = state.firstNameTextFieldState
    OptionalTextField(
        value = firstName.fieldValue,
        onValueChange = firstName.textFieldValueChanged,
        label = firstName.fieldLabel,
        errorText = firstName.fieldErrorText,
    )

    val lastName = state.lastNameTextFieldState
    OptionalTextField(
        value = lastName.fieldValue,
        onValueChange = lastName.textFieldValueChanged,
        label = lastName.fieldLabel,
        errorText = lastName.fieldErrorText,
    )

    val phone = state.phoneNumberTextFieldState
    // Phone is the only field whose disabled flag comes from its TextFieldState, which is built
    // with false. Email and birthday are disabled through the separate emailIsEditable and
    // birthdayIsEditable flags.
    PhoneTextField(
        value = phone.fieldValue,
        onValueChange = phone.textFieldValueChanged,
        label = phone.fieldLabel,
        errorText = phone.fieldErrorText,
        isDisabled = phone.isDisabled,
    )

    val email = state.emailTextFieldState
    OptionalTextField(
        value = email.fieldValue,
        onValueChange = email.textFieldValueChanged,
        label = email.fieldLabel,
        isDisabled = !state.emailIsEditable,
        errorText = email.fieldErrorText,
    )

    val birthday = state.birthdayTextFieldState
    BirthdayTextField(
        value = birthday.fieldValue,
        onValueChange = birthday.textFieldValueChanged,
        label = birthday.fieldLabel,
        errorText = birthday.fieldErrorText,
        isDisabled = !state.birthdayIsEditable,
        supportingText = birthday.supportingText,
    )
}

/**
 * Text field that can be disabled to make it non-interactive.
 *
 * @param value the input text to display
 * @param onValueChange the callback that is triggered when input text changes.
 * @param isDisabled whether the field is non-interactive
 * @param errorText if non-null, displays with error formatting
 */
@Composable
internal fun OptionalTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    label: String,
    isDisabled: Boolean = false,
    errorText: String?,
) {
    // The error state depends only on whether errorText is null; when it is null, an empty string
    // is passed as the error text with isError set to false.
    AppTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.paddingSymmetric(horizontal = DefaultSpacing),
        isError = errorText != null,
        err = errorText ?: "",
        isDisabled = isDisabled,
        label = label,
        contentType = x3.o_2.c,
    )
}

/**
 * Birthday field with numeric input and an optional helper text.
 */
@Composable
fun BirthdayTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    label: String,
    errorText: String?,
    isDisabled: Boolean,
    supportingText: String?,
) {
    // A number keyboard and a Next IME action are requested, and BirthdayVisualTransformation
    // changes only how the digits are displayed. The value passed to onValueChange stays the raw
    // typed text.
    AppTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.paddingSymmetric(horizontal = DefaultSpacing),
        isError = errorText != null,
        err = errorText ?: "",
        isDisabled = isDisabled,
        label = label,
        supportingText = supportingText,
        maxLength = 5,
        keyboardOptions = KeyboardOptions.Default.copy(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Next,
        ),
        visualTransformation = BirthdayVisualTransformation(8),
    )
}

/**
 * Phone number field with phone keyboard and number formatting.
 */
@Composable
fun PhoneTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    label: String,
    errorText: String?,
    isDisabled: Boolean,
) {
    // PhoneNumberVisualTransformation formats only the displayed text. The view model receives the
    // unformatted input through onValueChange, and that is what it validates.
    AppTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.paddingSymmetric(horizontal = DefaultSpacing),
        isError = errorText != null,
        err = errorText ?: "",
        isDisabled = isDisabled,
        label = label,
        keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Phone),
        visualTransformation = PhoneNumberVisualTransformation(),
        contentType = x3.o_2.n,
    )
}

/**
 * Draws the favorite-location heading above the restaurant card. The restaurant may be null, and
 * it is passed on to EditProfileScreen unchanged together with the click callback.
 */
@Composable
fun RestaurantCardRow(
    title: String,
    restaurant: RestaurantDisplayModel?,
    onClickRestaurant: () -> Unit,
) {
    Text(
        text = title,
        modifier = Modifier
            .paddingSymmetric(horizontal = DefaultSpacing)
            .paddingSides(top = DefaultSpacing, bottom = ItemSpacing),
        style = LocalAppTypography.current.sectionTitle,
    )
    EditProfileScreen(restaurant, onClickRestaurant, Modifier.paddingSymmetric(horizontal = DefaultSpacing))
}
