/*
 * Builds the sign-up screen from SignUpViewModel's state flows. Text fields, consents, location,
 * loading, queued events and the error sheet are each collected as Compose state. Every edit,
 * toggle and submit goes straight back through a view-model method, so the view model owns all
 * values and field errors. One LaunchedEffect turns queued events into callbacks or snackbars,
 * remembering which event ids it has already handled. Another, run once, prefills the email and
 * fetches the OneTrust consent texts when none are stored, re-reading them through a counter key.
 * FormField, ConsentBox and LinkText draw the individual rows.
 */
package com.selnonex.dairyqueen.features.signupv2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.support.FieldError
import com.selnonex.dairyqueen.production.R
import j5.z_2
import kotlinx.coroutines.launch
import app.favorites.nav.Selected as SelectedState
import app.favorites.nav.Unselected as UnselectedState
import com.selnonex.dairyqueen.compose.restaurantcard.createEditButtonState
import signup.EMPTY
import signup.FavoriteLocationContent
import signup.LegalLinkClickAction
import signup.NoErrorText
import signup.ProgressText
import signup.SignInText
import signup.SignUpMfaRequired
import signup.SignUpViewModel
import theme.LocalDqColors

/**
 * The sign-up form: name, email and password (an email sign-up only), phone, birthday, referral code (while fan
 * referral is on), favorite location, the consents (their texts as OneTrust gave them, fetched when none are stored)
 * with the legal links of the user's country ([onOpenUrl]), and Join. The view model's queued messages show once
 * each as snackbars; [SignInText] (signed in) calls [onSignedUp], [SignUpMfaRequired] [onMfaRequired] with the email
 * and password signed up with; the error sheet (the details were refused, e.g. the email has an account) shows as a
 * dialog offering sign-in with that email, a password reset, or dismiss.
 */
@Composable
fun SignUpForm(
    viewModel: SignUpViewModel,
    options: SignUpUiOptions,
    errorMessages: SignUpV2ErrorMessages,
    footnote: String,
    email: String?,
    onBack: () -> Unit,
    onChooseLocation: () -> Unit,
    onSignedUp: () -> Unit,
    onMfaRequired: (email: String, password: String) -> Unit,
    onSignInWithEmail: (email: String) -> Unit = {},
    onForgotPassword: () -> Unit = {},
    onOpenUrl: (String) -> Unit = {},
) {
    // Each collectAsState subscribes for as long as the form is composed, and any new emission
    // recomposes the parts that read it.
    val fields by viewModel.textFieldState.collectAsState()
    val consent by viewModel.consentStateView.collectAsState()
    val location by viewModel.locationState.collectAsState()
    val loading by viewModel.isLoadingView.collectAsState()
    val events by viewModel.events.collectAsState()
    val errorSheet by viewModel.signUpError.collectAsState()
    val settings = viewModel.settings
    // Keyed on the view model, so the links are read once per view model rather than on every
    // recomposition.
    val links = remember(viewModel) { viewModel.signUpLegalLinks }
    // While a link is being opened, the links wait.
    val openLink: (() -> Unit) -> Unit = { open -> if (!options.isLinkClicking) open() }
    // Complete-account mode switches the heading and subheading, and it also hides the email and
    // password fields below.
    val isCompleteAccount = settings.isCompleteAccount

    // Remembered so queued snackbars survive recomposition, and so the scope that shows them lives
    // as long as the form.
    val snackbars = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    // Strings are resolved here, in composition, because stringResource cannot be called inside
    // the LaunchedEffect that uses them.
    val dismiss = stringResource(R.string.widget_dismiss).uppercase()
    val fixFields = stringResource(R.string.sign_up_fix_highlighted_fields)
    val signInFailed = stringResource(R.string.sign_up_sign_up_succeeds_sign_in_fails_msg)
    val referralRefused = stringResource(R.string.sign_up_error_incorrect_referral_code)
    // Holds the ids of events already handled, so re-running the effect never repeats a snackbar
    // or a navigation. Events with a null id share one entry, so only the first of them is
    // handled.
    var shown by remember { mutableStateOf(emptySet<String?>()) }
    // Restarts whenever the events list changes and walks the whole list. For example, after [A id
    // 1, B id 2] is re-emitted as [A, B, C id 3], ids 1 and 2 are skipped and only C is handled.
    LaunchedEffect(events) {
        for (event in events) {
            // The id is recorded before the event is acted on, so an effect restarted by the
            // callback's own state change does not handle it again.
            if (event.id in shown) continue
            shown = shown + event.id
            val message = when (event) {
                // Signed-in and MFA events lead to navigation instead of a message, so they yield
                // null and show no snackbar.
                SignInText -> { onSignedUp(); null }
                // Gives the MFA screen the email and password from the form the view model built.
                SignUpMfaRequired -> { viewModel.formUser().let { onMfaRequired(it.email, it.password) }; null }
                // Remaining event types each pick a message. The last branch covers any type not
                // listed with errorMessages.generic.
                ProgressText -> fixFields
                EMPTY -> signInFailed
                NoErrorText -> referralRefused
                else -> errorMessages.generic
            }
            // showSnackbar suspends until the snackbar goes away, so launching it keeps the loop
            // moving. SnackbarHostState shows queued messages one after another.
            if (message != null) scope.launch { snackbars.showSnackbar(message, dismiss) }
        }
    }

    // The consent texts come from OneTrust; when none are stored yet they are fetched once.
    val legal = viewModel.preferencesManager.oneTrustPreferences.sharedPreferences
    // Serves only as a remember key. Raising it after the fetch makes the four consent reads below
    // run again.
    var legalLoaded by remember { mutableStateOf(0) }
    LaunchedEffect(Unit) {
        // Prefills only when an email was passed in and the field is still empty. Because the key
        // is Unit, this runs once per composition of the form.
        if (email != null && fields.email.value.text.isEmpty()) viewModel.updateEmail(z_2(TextFieldValue(email)))
        // The first email terms text stands in for all four: when it is absent, sdkData() is
        // called and legalLoaded goes from 0 to 1. When it is present, the counter stays 0 and the
        // texts are read once.
        if (legal.getString("oneTrustEmailTermsAndConditions1", null) == null) {
            viewModel.preferencesManager.sdkData()
            legalLoaded++
        }
    }
    // Any of these can be null. Email terms fall back to a resource string, and null SMS or
    // disclaimer texts are simply left out.
    val emailTerms = remember(legalLoaded) { legal.getString("oneTrustEmailTermsAndConditions1", null) }
    val emailDisclaimer = remember(legalLoaded) { legal.getString("oneTrustEmailTermsAndConditions2", null) }
    val smsTerms = remember(legalLoaded) { legal.getString("oneTrustSmsTermsAndConditions1", null) }
    val smsDisclaimer = remember(legalLoaded) { legal.getString("oneTrustSmsTermsAndConditions2", null) }

    Scaffold(snackbarHost = { SnackbarHost(snackbars) }) { padding ->
        Box(Modifier.fillMaxSize().padding(padding)) {
            Column(
                Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Back only calls onBack; whether the form actually closes is left to the caller.
                TextButton(onClick = onBack) { Text(stringResource(R.string.toolbar_back)) }
                Text(
                    stringResource(if (isCompleteAccount) R.string.sign_up_complete_account else R.string.sign_up_create_account),
                    style = MaterialTheme.typography.headlineSmall,
                )
                Text(
                    stringResource(
                        if (isCompleteAccount) R.string.sign_up_complete_account_subheading
                        else R.string.sign_up_create_account_subheading
                    )
                )
                FormField(fields.firstName, R.string.sign_up_first_name, viewModel::updateFirstName,
                    if (fields.firstNameError) stringResource(R.string.sign_up_empty_first_name) else null)
                FormField(fields.lastName, R.string.sign_up_last_name, viewModel::updateLastName,
                    if (fields.lastNameError) stringResource(R.string.sign_up_empty_last_name) else null)
                // Email and password are shown only for a new email sign-up, so a completing
                // account or a provider sign-up never edits them here.
                if (!isCompleteAccount && options.isEmailSignUpEnabled) {
                    FormField(fields.email, R.string.sign_up_email_address, viewModel::updateEmail,
                        when (fields.emailError) {
                            FieldError.INVALID -> stringResource(R.string.sign_up_invalid_email)
                            FieldError.EMPTY -> stringResource(R.string.sign_up_empty_email)
                            else -> null
                        }, KeyboardType.Email)
                    // INVALID and EMPTY both show the same must-contain text. The field is masked
                    // unless showPasswordOnScreen is set.
                    FormField(fields.password, R.string.sign_up_password, viewModel::updatePassword,
                        if (fields.passwordError == FieldError.INVALID || fields.passwordError == FieldError.EMPTY)
                            stringResource(R.string.sign_up_password_must_contain) else null,
                        KeyboardType.Password,
                        if (options.showPasswordOnScreen) VisualTransformation.None else PasswordVisualTransformation())
                }
                FormField(fields.phoneNumber, R.string.sign_up_phone_number, viewModel::updatePhoneNumber,
                    when (fields.phoneNumberError) {
                        FieldError.INVALID -> stringResource(R.string.sign_up_invalid_phone)
                        FieldError.EMPTY -> stringResource(R.string.sign_up_empty_phone)
                        else -> null
                    }, KeyboardType.Phone)
                // Only INVALID shows a message, so an empty birthday has no error text here. The
                // field turns read-only when the view model marks the birthday as not editable.
                FormField(fields.birthday, R.string.sign_up_birthday_mm_dd, viewModel::updateBirthday,
                    if (fields.birthdayError == FieldError.INVALID) stringResource(R.string.sign_up_invalid_birthday) else null,
                    KeyboardType.Number, readOnly = !fields.birthdayIsEditable)
                // The referral prompt and field are drawn only while the settings ask for a
                // referral code.
                if (settings.showReferralCode) {
                    Text(stringResource(R.string.sign_up_did_a_friend_refer))
                    FormField(fields.referralCode, R.string.sign_up_referral_code, viewModel::updateReferralCode, null)
                }

                // The first commit's favorite-location section, its state built as signup/SignUpScreenKt.kt:641-690 does
                val favorite = location.favoriteLocation
                // With no favorite chosen, the unselected card turns its border to the error
                // colour and shows a prompt once the view model flags the location as missing.
                // Both states open the chooser through onChooseLocation.
                val heading = stringResource(R.string.sign_up_favorite_dq_location)
                val colors = LocalDqColors.current
                val missing = location.showMissingFavoriteLocationError
                FavoriteLocationContent(
                    if (favorite != null) {
                        SelectedState(heading, createEditButtonState(favorite, onChooseLocation, colors.textIconPrimary))
                    } else {
                        UnselectedState(
                            heading = heading,
                            text = stringResource(R.string.sign_up_select_favorite_location).uppercase(),
                            onClick = onChooseLocation,
                            borderColor = if (missing) colors.textIconError else colors.textIconPrimary,
                            errorText = if (missing) stringResource(R.string.sign_up_please_select_location) else null,
                        )
                    }
                )

                Text(stringResource(R.string.sign_up_email_optional_consent), style = MaterialTheme.typography.titleMedium)
                // Uses the OneTrust email terms when stored, and otherwise repeats the section
                // title as the checkbox text.
                ConsentBox(emailTerms ?: stringResource(R.string.sign_up_email_optional_consent), consent.emailConsent,
                    viewModel::updateEmailConsent)
                emailDisclaimer?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
                Text(stringResource(R.string.sign_up_text_sms_optional_consent), style = MaterialTheme.typography.titleMedium)
                smsTerms?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
                ConsentBox(stringResource(R.string.sign_up_yes_send_me_marketing_promotional_enhancement),
                    consent.smsPromotionalConsent, viewModel::updateSmsPromotionalConsent)
                ConsentBox(stringResource(R.string.sign_up_yes_send_me_order_updates_enhancement),
                    consent.smsTransactionalConsent, viewModel::updateSmsTransactionalConsent)
                smsDisclaimer?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Each link hands onOpenUrl, the remembered links and its own fixed index to
                    // LegalLinkClickAction. openLink runs the result only while
                    // options.isLinkClicking is false, so taps made while a link is opening are
                    // dropped.
                    LinkText(stringResource(R.string.sign_up_sms_terms_service)) { openLink(LegalLinkClickAction(onOpenUrl, links, 3)) }
                    LinkText(stringResource(R.string.sign_up_privacy_policy)) { openLink(LegalLinkClickAction(onOpenUrl, links, 4)) }
                }
                ConsentBox(
                    stringResource(R.string.sign_up_yes_i_accept_the) + " " + stringResource(R.string.sign_up_terms_conditions),
                    consent.termsConditionsConsent, viewModel::updateTermsConditionsConsent,
                )
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    LinkText(stringResource(R.string.sign_up_terms_conditions)) { openLink(LegalLinkClickAction(onOpenUrl, links, 0)) }
                    LinkText(stringResource(R.string.sign_up_privacy_policy)) { openLink(LegalLinkClickAction(onOpenUrl, links, 1)) }
                    LinkText(stringResource(R.string.sign_up_accessibility_statement)) { openLink(LegalLinkClickAction(onOpenUrl, links, 2)) }
                }
                // The required-field message follows the view model's flag; the checkbox itself
                // does not raise it.
                if (consent.showTermsConditionsError) {
                    Text(stringResource(R.string.sign_in_required_field_error), color = MaterialTheme.colorScheme.error)
                }

                // Join is disabled while loading, so a sign-up in flight cannot be submitted a
                // second time.
                Button(onClick = viewModel::submit, enabled = !loading, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.sign_up_join_dq_rewards).uppercase())
                }
                Text(stringResource(R.string.sign_up_by_clicking_join_dq_rewards), style = MaterialTheme.typography.bodySmall)
                Text(footnote, style = MaterialTheme.typography.bodySmall)
            }
            // Drawn after the scrolling column inside the same Box, so the spinner sits centred on
            // top of the form.
            if (loading) CircularProgressIndicator(Modifier.align(Alignment.Center))
        }
    }

    // The dialog shows while the view model holds an error sheet. Each option first clears the
    // sheet, so the dialog closes before any navigation starts.
    errorSheet?.let { sheet ->
        AlertDialog(
            onDismissRequest = viewModel::dismissErrorSheet,
            confirmButton = {
                Column {
                    // Offers sign-in with the email as typed, trimmed of surrounding spaces.
                    TextButton(onClick = {
                        viewModel.dismissErrorSheet()
                        onSignInWithEmail(fields.email.value.text.trim())
                    }) { Text(stringResource(R.string.sign_up_error_sign_in_with_email).uppercase()) }
                    TextButton(onClick = {
                        viewModel.dismissErrorSheet()
                        onForgotPassword()
                    }) { Text(stringResource(R.string.sign_in_forgot_password).uppercase()) }
                    TextButton(onClick = viewModel::dismissErrorSheet) { Text(dismiss) }
                }
            },
            title = { Text(sheet.title) },
            text = { Text(sheet.message) },
        )
    }
}

/** One text field of the form: its label, its error text under it (null: none). */
@Composable
private fun FormField(
    value: z_2,
    label: Int,
    onChange: (z_2) -> Unit,
    error: String?,
    keyboard: KeyboardType = KeyboardType.Text,
    transformation: VisualTransformation = VisualTransformation.None,
    readOnly: Boolean = false,
) {
    // The field shows value.value, and each edit is wrapped in a new z_2 before being passed on.
    // The shown text changes only when the view model emits the update.
    OutlinedTextField(
        value = value.value,
        onValueChange = { onChange(z_2(it)) },
        label = { Text(stringResource(label)) },
        isError = error != null,
        supportingText = error?.let { { Text(it) } },
        keyboardOptions = KeyboardOptions(keyboardType = keyboard),
        visualTransformation = transformation,
        readOnly = readOnly,
        singleLine = true,
        modifier = Modifier.fillMaxWidth(),
    )
}

/** One consent checkbox with its text; the whole row toggles it. */
@Composable
private fun ConsentBox(text: String, checked: Boolean, onToggle: () -> Unit) {
    // The row and the checkbox both call onToggle and ignore the checkbox's proposed value. The
    // view model's state alone decides the new checked value.
    Row(Modifier.fillMaxWidth().clickable(onClick = onToggle), verticalAlignment = Alignment.CenterVertically) {
        Checkbox(checked = checked, onCheckedChange = { onToggle() })
        Text(text)
    }
}

/** One legal link: its text in the link colour; a tap opens it. */
@Composable
private fun LinkText(text: String, onClick: () -> Unit) {
    // The whole text is the tap target, drawn in the theme's primary colour.
    Text(text, color = MaterialTheme.colorScheme.primary, modifier = Modifier.clickable(onClick = onClick))
}
