/*
 * Builds the account sign-up screen with Jetpack Compose. SignUpScreen reads the view model's
 * text-field, consent, loading, location, event and error values. It turns them into one
 * CreateAccountScreenState holding labels, error strings, keyboard options, consent copy, legal
 * links and callbacks bound to view-model methods, and passes that state to SignUpContent, which
 * places it in an ErrorSheetScaffold. JoinRewardsHeader, SignUpBottomBar and TextFieldWithLabel
 * draw a header, a list driven by the screen state, and a labelled text field. Each of the five
 * functions builds a dirty bit set from its arguments and the caller's changed value, renders only
 * when the check on that set passes, and ends by storing a lambda built from its original
 * arguments.
 */
package signup

import androidx.compose.foundation.layout.h2_2
import com.selnonex.dairyqueen.compose.restaurantcard.restaurantEditButtonModel
import com.selnonex.dairyqueen.production.R
import common.StringPairRestartLambda
import app.compose3.BasicTextFieldState
import components.DqTextField
import components.ToolbarAction
import components.VerticalSpacer
import content.ListContentLambda
import app.compose2.sa_2
import effects.SignUpEventEffect
import app.favorites.nav.SelectedState
import app.favorites.nav.UnselectedState
import format.BirthdayTransformation
import java.util.Locale
import kotlin.reflect.KFunction0
import kotlin.reflect.KFunction1
import app.account.OneTrustSignUpLegalCopy
import app.checkout5.PasswordFieldState
import password.passwordRequirementsText
import phone.PhoneNumberTransformation
import shared.PairRestartLambda
import sheet.ErrorSheetScaffold
import sheet.rememberErrorSheetState
import spacing.sidePadding
import spacing.symmetricPadding
import theme.DqColorScheme
import theme.DqTypography
import theme.LocalDqColors
import theme.LocalDqTypography
import theme.SpaceExtraLarge
import theme.SpaceLarge
import theme.SpaceMedium
import theme.SpaceSmall
import util.groupedStringResource
import app.support.FieldError

@JvmField
val DEFAULT_FLAGS: Int = run {
    // Values of a sample referral code field; they are built and then discarded.
    j5.z_2("Jh367928", 0L, 6)
    val errorText = ""
    val keyboardOptions = r2.m0_2.a(r2.m0_2.e, 0, 7, 119)
    val visualTransformation = j5.g0_2.a
    "Join DQ Rewards".uppercase(Locale.ROOT)
    // This is the block's last expression, so DEFAULT_FLAGS is always 0 whatever the calls above
    // return; those calls run once, when the top-level property is initialized.
    0
}

/**
 * Places a finished CreateAccountScreenState into ErrorSheetScaffold. It builds no state of its
 * own: every slot and the sheet state come from the state argument.
 */
fun SignUpContent(state: CreateAccountScreenState, composer: h3.s_2, changed: Int) {
    composer.Z(1419436003)
    // The argument check contributes 4 when it reports true and 2 when it reports false. Example:
    // with changed = 0 and the check false, dirty = 2.
    val dirty = (if (composer.h(state)) 4 else 2) or changed
    // The second argument is false only when dirty and 3 equals 2. That happens when the state
    // check was false and bit 0 is clear, as in the dirty = 2 example. Any true check gives 4 and
    // 3 = 0, which is not 2.
    if (composer.O(dirty and 1, (dirty and 3) != 2)) {
        val sheetState = state.errorSheetState
        // The content slot uses CreateAccountContentLambda, and three slots share
        // CreateAccountSlotLambda, told apart only by the ints 4, 5 and 6. The scaffold's sheet
        // state is state.errorSheetState, so showing and hiding the error sheet follows whatever
        // SignUpScreen put there.
        ErrorSheetScaffold(
            p3.k_2.c(1628338833, CreateAccountContentLambda(state), composer),
            p3.k_2.c(1527469922, CreateAccountSlotLambda(state, 4), composer),
            null, 0, sheetState,
            p3.k_2.c(-117469624, CreateAccountSlotLambda(state, 5), composer),
            p3.k_2.c(-1714240870, CreateAccountSlotLambda(state, 6), composer),
            composer, 1772598, 4
        )
    } else {
        // When the check at the top fails, nothing is drawn and only R is called.
        composer.R()
    }
    val scope = composer.r()
    if (scope != null) {
        // The stored lambda holds the same state and the caller's original changed value, not
        // dirty, so a re-run starts from the same inputs.
        scope.d = CreateAccountContentLambda(state, changed)
    }
}

/**
 * Turns the view model and navigation callbacks into a CreateAccountScreenState and draws it
 * through SignUpContent. It also installs the event effect that reacts to the view model's events.
 * Two modes share the code: when settings.isCompleteAccount is true, the email and password fields
 * are left out and the complete-account header is shown.
 */
fun SignUpScreen(
    viewModel: SignUpViewModel,
    onBack: () -> Unit,
    onEditFavoriteLocation: () -> Unit,
    onViewWeblink: (String) -> Unit,
    handleEvent: (Any?) -> Unit,
    errorActions: SignUpErrorActions,
    composer: h3.s_2,
    changed: Int
) {
    composer.Z(-820960602)
    // Each parameter owns a bit pair. viewModel uses 4 or 2, onBack 32 or 16,
    // onEditFavoriteLocation 256 or 128, onViewWeblink 2048 or 1024, handleEvent 16384 or 8192,
    // and errorActions 131072 or 65536. The higher value of a pair is chosen when that argument's
    // check reports true; errorActions is checked with f, the others with h.
    val dirty = changed or (if (composer.h(viewModel)) 4 else 2) or (if (composer.h(onBack)) 32 else 16) or
        (if (composer.h(onEditFavoriteLocation)) 256 else 128) or
        (if (composer.h(onViewWeblink)) 2048 else 1024) or
        (if (composer.h(handleEvent)) 16384 else 8192) or
        (if (composer.f(errorActions)) 131072 else 65536)
    // The lower values of all six pairs add up to 2+16+128+1024+8192+65536 = 74898. So the masked
    // value equals 74898 only when every check was false and bit 0 is clear; then the screen is
    // not rebuilt and R runs instead.
    if (composer.O(dirty and 1, (dirty and 0x12493) != 74898)) {
        // Six holders are created here and read later through value. eventsHolder,
        // textFieldStateHolder and locationStateHolder are also handed whole to SignUpEventEffect
        // and take part in its rebuild check.
        val textFieldStateHolder = vl.m9_2.c(viewModel.textFieldState, composer)
        val consentStateHolder = vl.m9_2.c(viewModel.consentState, composer)
        val loadingHolder = vl.m9_2.c(viewModel.isLoading, composer)
        val locationStateHolder = vl.m9_2.c(viewModel.locationState, composer)
        val eventsHolder = vl.m9_2.c(viewModel.events, composer)
        val errorHolder = vl.m9_2.c(viewModel.signUpError, composer)

        // Every view-model callback follows one pattern: the value from L is replaced by a fresh
        // method reference whenever h(viewModel) reports true or L returns the empty sentinel. The
        // new reference is passed to i0, so a new view model always gets references bound to
        // itself.
        val firstNameRefInvalid = composer.h(viewModel)
        var firstNameRef = composer.L()
        // The sentinel is compared by identity (===) in every cache check below.
        val empty = h3.o_2.a
        if (firstNameRefInvalid || firstNameRef === empty) {
            val reference = viewModel::updateFirstName
            composer.i0(reference)
            firstNameRef = reference
        }
        val onFirstNameChange = firstNameRef as KFunction1<j5.z_2, Unit>
        val lastNameRefInvalid = composer.h(viewModel)
        var lastNameRef = composer.L()
        if (lastNameRefInvalid || lastNameRef === empty) {
            val reference = viewModel::updateLastName
            composer.i0(reference)
            lastNameRef = reference
        }
        val onLastNameChange = lastNameRef as KFunction1<j5.z_2, Unit>
        val emailRefInvalid = composer.h(viewModel)
        var emailRef = composer.L()
        if (emailRefInvalid || emailRef === empty) {
            val reference = viewModel::updateEmail
            composer.i0(reference)
            emailRef = reference
        }
        val onEmailChange = emailRef as KFunction1<j5.z_2, Unit>
        val passwordRefInvalid = composer.h(viewModel)
        var passwordRef = composer.L()
        if (passwordRefInvalid || passwordRef === empty) {
            val reference = viewModel::updatePassword
            composer.i0(reference)
            passwordRef = reference
        }
        val onPasswordChange = passwordRef as KFunction1<j5.z_2, Unit>
        val phoneRefInvalid = composer.h(viewModel)
        var phoneRef = composer.L()
        if (phoneRefInvalid || phoneRef === empty) {
            val reference = viewModel::updatePhoneNumber
            composer.i0(reference)
            phoneRef = reference
        }
        val onPhoneNumberChange = phoneRef as KFunction1<j5.z_2, Unit>
        val birthdayRefInvalid = composer.h(viewModel)
        var birthdayRef = composer.L()
        if (birthdayRefInvalid || birthdayRef === empty) {
            val reference = viewModel::updateBirthday
            composer.i0(reference)
            birthdayRef = reference
        }
        val onBirthdayChange = birthdayRef as KFunction1<j5.z_2, Unit>
        val referralRefInvalid = composer.h(viewModel)
        var referralRef = composer.L()
        if (referralRefInvalid || referralRef === empty) {
            val reference = viewModel::updateReferralCode
            composer.i0(reference)
            referralRef = reference
        }
        val onReferralCodeChange = referralRef as KFunction1<j5.z_2, Unit>
        // The order here sets the field order of TextFieldActions. FieldValueInvoker is later
        // given 0 for password, 1 for email, 2 for first name, 3 for last name, 4 for birthday and
        // 5 for phone. The referral code callback is read straight from the property instead.
        val textFieldActions = TextFieldActions(
            onFirstNameChange, onLastNameChange, onEmailChange, onPasswordChange,
            onPhoneNumberChange, onBirthdayChange, onReferralCodeChange
        )
        // The four consent callbacks take no argument, unlike the text callbacks. The checked
        // state shown in each checkbox comes separately from consentStateHolder.
        val emailConsentRefInvalid = composer.h(viewModel)
        var emailConsentRef = composer.L()
        if (emailConsentRefInvalid || emailConsentRef === empty) {
            val reference = viewModel::updateEmailConsent
            composer.i0(reference)
            emailConsentRef = reference
        }
        val onEmailConsentChange = emailConsentRef as KFunction0<Unit>
        val smsPromotionalRefInvalid = composer.h(viewModel)
        var smsPromotionalRef = composer.L()
        if (smsPromotionalRefInvalid || smsPromotionalRef === empty) {
            val reference = viewModel::updateSmsPromotionalConsent
            composer.i0(reference)
            smsPromotionalRef = reference
        }
        val onSmsPromotionalConsentChange = smsPromotionalRef as KFunction0<Unit>
        val smsTransactionalRefInvalid = composer.h(viewModel)
        var smsTransactionalRef = composer.L()
        if (smsTransactionalRefInvalid || smsTransactionalRef === empty) {
            val reference = viewModel::updateSmsTransactionalConsent
            composer.i0(reference)
            smsTransactionalRef = reference
        }
        val onSmsTransactionalConsentChange = smsTransactionalRef as KFunction0<Unit>
        val termsRefInvalid = composer.h(viewModel)
        var termsRef = composer.L()
        if (termsRefInvalid || termsRef === empty) {
            termsRef = viewModel::updateTermsConditionsConsent
            composer.i0(termsRef)
        }
        val onTermsConditionsConsentChange = termsRef as KFunction0<Unit>

        // OneTrust legal copy is only available once all three required texts are stored.
        val legalStore = viewModel.preferencesManager.oneTrustPreferences
        // Both names refer to the same sharedPreferences object, so the check and the reads below
        // use a single store.
        val preferences = legalStore.sharedPreferences
        val legalPreferences = legalStore.sharedPreferences
        val storedLegalCopy: OneTrustSignUpLegalCopy?
        if (preferences.getString("oneTrustSmsTermsAndConditions1", null) != null &&
            legalPreferences.getString("oneTrustSmsTermsAndConditions2", null) != null &&
            legalPreferences.getString("oneTrustEmailTermsAndConditions1", null) != null
        ) {
            // Only the three keys tested above are asserted non-null. emailTermsAndConditions2 is
            // read without assertion and may stay null inside OneTrustSignUpLegalCopy.
            val smsTerms1 = legalPreferences.getString("oneTrustSmsTermsAndConditions1", null)!!
            val smsTerms2 = legalPreferences.getString("oneTrustSmsTermsAndConditions2", null)!!
            val emailTerms1 = legalPreferences.getString("oneTrustEmailTermsAndConditions1", null)!!
            val emailTerms2 = legalPreferences.getString("oneTrustEmailTermsAndConditions2", null)
            storedLegalCopy = OneTrustSignUpLegalCopy(smsTerms1, smsTerms2, emailTerms1, emailTerms2)
        } else {
            storedLegalCopy = null
        }
        // When any of the three required texts is missing, the checkbox labels and disclaimers
        // fall back to blank strings and a null second email text.
        val legalCopy = storedLegalCopy ?: OneTrustSignUpLegalCopy("", "", "", null)
        val legalLinks = viewModel.signUpLegalLinks
        val consent = consentStateHolder.value
        // This isolates the onViewWeblink pair. Example: dirty bit 2048 gives 2048 shr 9 = 4, and
        // 4 and 0xe = 4; bit 1024 gives 2.
        val weblinkBits = dirty shr 9 and 0xe

        val emailConsentTitle = vl.u8_2.g(R.string.sign_up_email_optional_consent, composer)
        val emailConsentLabel = legalCopy.emailTermsAndConditions1
        val emailConsentChecked = consent.emailConsent
        // LegalCheckboxState takes a label, a description, the checked flag, the callback and an
        // error flag. Only the terms checkbox passes a value other than false for the error flag.
        val emailCheckbox = LegalCheckboxState(
            emailConsentLabel, emailConsentLabel, emailConsentChecked, onEmailConsentChange, false
        )
        val emailDisclaimer = legalCopy.emailTermsAndConditions2
        val emailConsentState = EmailConsentState(emailConsentTitle, emailCheckbox, emailDisclaimer)

        val smsConsentTitle = vl.u8_2.g(R.string.sign_up_text_sms_optional_consent, composer)
        val smsTermsIntro = legalCopy.smsTermsAndConditions1
        val promotionalLabel = vl.u8_2.g(R.string.sign_up_yes_send_me_marketing_promotional_enhancement, composer)
        val promotionalChecked = consent.smsPromotionalConsent
        val promotionalDescription =
            vl.u8_2.g(R.string.sign_up_yes_send_me_marketing_promotional_enhancement, composer)
        val promotionalCheckbox = LegalCheckboxState(
            promotionalLabel, promotionalDescription, promotionalChecked, onSmsPromotionalConsentChange, false
        )
        val transactionalLabel = vl.u8_2.g(R.string.sign_up_yes_send_me_order_updates_enhancement, composer)
        val transactionalChecked = consent.smsTransactionalConsent
        val transactionalDescription = vl.u8_2.g(R.string.sign_up_yes_send_me_order_updates_enhancement, composer)
        val transactionalCheckbox = LegalCheckboxState(
            transactionalLabel, transactionalDescription, transactionalChecked, onSmsTransactionalConsentChange, false
        )
        val smsTermsDisclaimer = legalCopy.smsTermsAndConditions2
        val weblinkShifted = weblinkBits shl 3
        val smsTermsText = vl.u8_2.g(R.string.sign_up_sms_terms_service, composer)
        // Worked through: if weblinkShifted is 32 (onViewWeblink check true), 32 xor 0x30 = 16,
        // which is not above 32, but (32 and 0x30) == 32 holds, so the click action is rebuilt. If
        // it is 16, the xor gives 32 and the masked test gives 16, so neither holds. Only extra
        // bits from the caller, such as 64, reach the f(onViewWeblink) call.
        val weblinkChangedBits = weblinkShifted and 0x70 xor 0x30
        val smsTermsInvalid = (weblinkChangedBits > 32 && composer.f(onViewWeblink) ||
            (weblinkShifted and 0x30) == 32) or composer.f(legalLinks)
        var smsTermsClick = composer.L()
        if (smsTermsInvalid || smsTermsClick === empty) {
            // Each legal link gets its own index for LegalLinkClickAction: 0 terms, 1 privacy, 2
            // accessibility, 3 SMS terms, 4 SMS privacy. The same onViewWeblink and legalLinks are
            // shared by all five.
            smsTermsClick = LegalLinkClickAction(onViewWeblink, legalLinks, 3)
            composer.i0(smsTermsClick)
        }
        val onSmsTermsClick = smsTermsClick as () -> Unit
        val smsTermsLink = LegalLinkModel(smsTermsText, onSmsTermsClick)
        val smsPrivacyText = vl.u8_2.g(R.string.sign_up_privacy_policy, composer)
        val smsPrivacyInvalid = (weblinkChangedBits > 32 && composer.f(onViewWeblink) ||
            (weblinkShifted and 0x30) == 32) or composer.f(legalLinks)
        var smsPrivacyClick = composer.L()
        if (smsPrivacyInvalid || smsPrivacyClick === empty) {
            smsPrivacyClick = LegalLinkClickAction(onViewWeblink, legalLinks, 4)
            composer.i0(smsPrivacyClick)
        }
        val onSmsPrivacyClick = smsPrivacyClick as () -> Unit
        // The SMS section carries two links, SMS terms (index 3) and privacy (index 4). Both link
        // lists are built by combining the same y30.g_2.c value with an array.
        val smsLinks = arrayOf(smsTermsLink, LegalLinkModel(smsPrivacyText, onSmsPrivacyClick))
        val emptyLinkList = y30.g_2.c
        val smsLinkList = emptyLinkList.e(vl.f9.a(smsLinks))
        // The SMS section holds its intro and disclaimer from the legal copy, plus both SMS
        // checkboxes and the two links.
        val smsConsentState = SmsConsentState(
            smsConsentTitle, smsTermsIntro, promotionalCheckbox, transactionalCheckbox, smsTermsDisclaimer, smsLinkList
        )

        val termsLabel = vl.u8_2.g(R.string.sign_up_yes_i_accept_the, composer)
        val termsChecked = consent.termsConditionsConsent
        val termsDescription = vl.u8_2.g(R.string.sign_up_terms_checkbox_content_description, composer)
        // The terms checkbox is the only one whose error flag comes from state, so only it can
        // show requiredFieldError.
        val termsShowError = consent.showTermsConditionsError
        val termsCheckbox = LegalCheckboxState(
            termsLabel, termsDescription, termsChecked, onTermsConditionsConsentChange, termsShowError
        )
        val termsText = vl.u8_2.g(R.string.sign_up_terms_conditions, composer)
        val weblinkChanged = weblinkChangedBits > 32 && composer.f(onViewWeblink) || (weblinkShifted and 0x30) == 32
        val termsInvalid = composer.f(legalLinks) or weblinkChanged
        var termsClick = composer.L()
        if (termsInvalid || termsClick === empty) {
            termsClick = LegalLinkClickAction(onViewWeblink, legalLinks, 0)
            composer.i0(termsClick)
        }
        val onTermsClick = termsClick as () -> Unit
        val termsLink = LegalLinkModel(termsText, onTermsClick)
        val privacyText = vl.u8_2.g(R.string.sign_up_privacy_policy, composer)
        val privacyInvalid = (weblinkChangedBits > 32 && composer.f(onViewWeblink) ||
            (weblinkShifted and 0x30) == 32) or composer.f(legalLinks)
        var privacyClick = composer.L()
        if (privacyInvalid || privacyClick === empty) {
            privacyClick = LegalLinkClickAction(onViewWeblink, legalLinks, 1)
            composer.i0(privacyClick)
        }
        val onPrivacyClick = privacyClick as () -> Unit
        val privacyLink = LegalLinkModel(privacyText, onPrivacyClick)
        val accessibilityText = vl.u8_2.g(R.string.sign_up_accessibility_statement, composer)
        val accessibilityInvalid = (weblinkChangedBits > 32 && composer.f(onViewWeblink) ||
            (weblinkShifted and 0x30) == 32) or composer.f(legalLinks)
        var accessibilityClick = composer.L()
        if (accessibilityInvalid || accessibilityClick === empty) {
            accessibilityClick = LegalLinkClickAction(onViewWeblink, legalLinks, 2)
            composer.i0(accessibilityClick)
        }
        val onAccessibilityClick = accessibilityClick as () -> Unit
        // The terms section lists three links in the order terms, privacy, accessibility, with
        // indices 0, 1 and 2.
        val termsLinkList = emptyLinkList.e(
            vl.f9.a(arrayOf(termsLink, privacyLink, LegalLinkModel(accessibilityText, onAccessibilityClick)))
        )
        val requiredFieldError = vl.u8_2.g(R.string.sign_in_required_field_error, composer)
        val termsState = TermsConditionsConsentState(termsCheckbox, termsLinkList, requiredFieldError)
        // ConsentSectionState groups the email, SMS and terms sections in that order for the
        // screen state.
        val consentSections = ConsentSectionState(emailConsentState, smsConsentState, termsState)

        val isLoading: Boolean = loadingHolder.value
        val submitRefInvalid = composer.h(viewModel)
        var submitRef = composer.L()
        if (submitRefInvalid || submitRef === empty) {
            val reference = viewModel::submit
            composer.i0(reference)
            submitRef = reference
        }
        val submitFunction = submitRef as KFunction0<Unit>
        val settings = viewModel.settings
        val textFields = textFieldStateHolder.value
        val location = locationStateHolder.value
        val signUpError = errorHolder.value
        // The Join button's click goes straight to the cached viewModel::submit reference.
        val onSubmit: () -> Unit = submitFunction
        val isCompleteAccount = settings.isCompleteAccount
        val phoneNumber = textFields.phoneNumber
        val restaurant = location.restaurant
        // This single list state is shared: PasswordFocusEffect receives it, and it is stored in
        // the screen state, where SignUpBottomBar reads it back.
        val lazyListState = k2.y_2.a(0, 3, composer)
        val backIcon = vl.t8_2.d(R.drawable.ic_back, 0, composer)
        val backDescription = vl.u8_2.g(R.string.toolbar_back, composer)
        // The back action reuses onBack directly, with the icon and its description loaded from
        // resources.
        val backAction = ToolbarAction(backIcon, backDescription, onBack, true)
        val colorsLocal = LocalDqColors
        val toolbarColor = (composer.j(colorsLocal) as DqColorScheme).backgroundPrimary
        val toolbarElevation = 0f
        val header: HeaderState
        // Complete-account mode and create-account mode differ here only in the title and subtitle
        // strings. Each branch is wrapped in its own X call with a distinct key and closed with
        // p(false).
        if (isCompleteAccount) {
            composer.X(1321103021)
            val title = vl.u8_2.g(R.string.sign_up_complete_account, composer)
            val subtitle = vl.u8_2.g(R.string.sign_up_complete_account_subheading, composer)
            header = HeaderState(title, subtitle)
            composer.p(false)
        } else {
            composer.X(1321343953)
            val title = vl.u8_2.g(R.string.sign_up_create_account, composer)
            val subtitle = vl.u8_2.g(R.string.sign_up_create_account_subheading, composer)
            header = HeaderState(title, subtitle)
            composer.p(false)
        }
        val passwordError = textFields.passwordError
        // Unlike the callbacks, this focus holder is rebuilt only when L returns the sentinel and
        // never on a viewModel change. The flag it holds drives both PasswordFocusEffect and
        // whether the requirements text shows.
        var passwordFocusedState = composer.L()
        if (passwordFocusedState === empty) {
            passwordFocusedState = androidx.compose.runtime.d_2.j(false)
            composer.i0(passwordFocusedState)
        }
        val passwordFocused = passwordFocusedState as h3.c1_2<Boolean>
        PasswordFocusEffect(passwordFocused.value, lazyListState, composer, 0)

        val firstName = textFields.firstName
        val firstNameLabel = vl.u8_2.g(R.string.sign_up_first_name, composer)
        val firstNameDescription = vl.u8_2.g(R.string.sign_up_first_name_content_description, composer)
        val defaultKeyboard = r2.m0_2.e
        // First name, last name and password build keyboard options with the same arguments (0, 6,
        // 119). Email passes 6, 6, 115, phone 4, 6, 115, birthday 3, 6, 115, and referral 0, 7,
        // 119, the same call as in DEFAULT_FLAGS.
        val firstNameKeyboard = r2.m0_2.a(defaultKeyboard, 0, 6, 119)
        val firstNameInvalid = textFields.firstNameError
        val firstNameErrorText = vl.u8_2.g(R.string.sign_up_empty_first_name, composer)
        val firstNameContentType = x3.o_2.l
        // Input wrappers depend only on textFieldActions. Because each action inside it is already
        // rebuilt for a new view model, the wrappers are rebuilt only when f reports a change in
        // that holder.
        val firstNameInputInvalid = composer.f(textFieldActions)
        var firstNameInput = composer.L()
        if (firstNameInputInvalid || firstNameInput === empty) {
            firstNameInput = FieldValueInvoker(textFieldActions, 2)
            composer.i0(firstNameInput)
        }
        val onFirstNameInput = firstNameInput as (j5.z_2) -> Unit
        // BasicTextFieldState receives value, input callback, error flag, error text, read-only
        // flag and label. Later positions carry helper text, max length, keyboard options, visual
        // transformation, content description and autofill content type. The last int differs
        // between fields according to which optional arguments are given.
        val firstNameField = BasicTextFieldState(
            firstName, onFirstNameInput, firstNameInvalid, firstNameErrorText, false, firstNameLabel, null, null, null,
            null, null, firstNameKeyboard, null, firstNameDescription, firstNameContentType, 229220
        )
        val lastName = textFields.lastName
        val lastNameLabel = vl.u8_2.g(R.string.sign_up_last_name, composer)
        val lastNameDescription = vl.u8_2.g(R.string.sign_up_last_name_content_description, composer)
        val lastNameKeyboard = r2.m0_2.a(defaultKeyboard, 0, 6, 119)
        val lastNameInvalid = textFields.lastNameError
        val lastNameErrorText = vl.u8_2.g(R.string.sign_up_empty_last_name, composer)
        val lastNameContentType = x3.o_2.m
        val lastNameInputInvalid = composer.f(textFieldActions)
        var lastNameInput = composer.L()
        if (lastNameInputInvalid || lastNameInput === empty) {
            lastNameInput = FieldValueInvoker(textFieldActions, 3)
            composer.i0(lastNameInput)
        }
        val onLastNameInput = lastNameInput as (j5.z_2) -> Unit
        val lastNameField = BasicTextFieldState(
            lastName, onLastNameInput, lastNameInvalid, lastNameErrorText, false, lastNameLabel, null, null, null,
            null, null, lastNameKeyboard, null, lastNameDescription, lastNameContentType, 229220
        )

        // In complete-account mode no email field is built, and the form gets null in its place.
        composer.X(698749247)
        val emailField: BasicTextFieldState?
        if (isCompleteAccount) {
            composer.p(false)
            emailField = null
        } else {
            val email = textFields.email
            val emailLabel = vl.u8_2.g(R.string.sign_up_email_address, composer)
            val emailDescription = vl.u8_2.g(R.string.sign_up_email_address_content_description, composer)
            val emailKeyboard = r2.m0_2.a(defaultKeyboard, 6, 6, 115)
            val emailError = textFields.emailError
            // The red error state is shown for INVALID or EMPTY; any other error value leaves the
            // field normal.
            val emailInvalid = emailError == FieldError.INVALID || emailError == FieldError.EMPTY
            val emailErrorOrdinal = emailError.ordinal
            val emailErrorText: String
            // The message is chosen by ordinal: 1 gives the invalid-email string, 2 the
            // empty-email string, and any other ordinal a blank string with an empty X/p group.
            if (emailErrorOrdinal != 1) {
                if (emailErrorOrdinal != 2) {
                    composer.X(-1266666337)
                    composer.p(false)
                    emailErrorText = ""
                } else {
                    emailErrorText =
                        groupedStringResource(composer, 1483155691, R.string.sign_up_empty_email, composer, false)
                }
            } else {
                emailErrorText =
                    groupedStringResource(composer, 1483158349, R.string.sign_up_invalid_email, composer, false)
            }
            val emailContentType = x3.o_2.d
            val emailInputInvalid = composer.f(textFieldActions)
            var emailInput = composer.L()
            if (emailInputInvalid || emailInput === empty) {
                emailInput = FieldValueInvoker(textFieldActions, 1)
                composer.i0(emailInput)
            }
            val onEmailInput = emailInput as (j5.z_2) -> Unit
            emailField = BasicTextFieldState(
                email, onEmailInput, emailInvalid, emailErrorText, false, emailLabel, null, null, null, null, null,
                emailKeyboard, null, emailDescription, emailContentType, 229220
            )
            composer.p(false)
        }

        // Complete-account mode also drops the password field, passing null to the form.
        composer.X(478670115)
        val passwordField: PasswordFieldState?
        if (isCompleteAccount) {
            composer.p(false)
            passwordField = null
        } else {
            val passwordLabel = vl.u8_2.g(R.string.sign_up_password, composer)
            val password = textFields.password
            val passwordInputInvalid = composer.f(textFieldActions)
            var passwordInput = composer.L()
            if (passwordInputInvalid || passwordInput === empty) {
                passwordInput = FieldValueInvoker(textFieldActions, 0)
                composer.i0(passwordInput)
            }
            val onPasswordInput = passwordInput as (j5.z_2) -> Unit
            val isPasswordError = textFields.isPasswordError
            val passwordErrorOrdinal = passwordError.ordinal
            val passwordErrorText: String?
            if (passwordErrorOrdinal != 1 && passwordErrorOrdinal != 2) {
                composer.X(770656858)
                composer.p(false)
                passwordErrorText = null
            } else {
                passwordErrorText =
                    groupedStringResource(composer, 440499545, R.string.sign_up_password_must_contain, composer, false)
            }
            val passwordKeyboard = r2.m0_2.a(defaultKeyboard, 0, 6, 119)
            val passwordDescription = vl.u8_2.g(R.string.sign_up_password_content_description, composer)
            passwordField = PasswordFieldState(
                passwordLabel, password, onPasswordInput, isPasswordError, passwordErrorText, passwordKeyboard,
                passwordDescription, true
            )
            composer.p(false)
        }

        val requirementsText = passwordRequirementsText(composer)
        // The requirements text shows only while the password field is focused and has no error.
        // Once an error is set, the error text replaces it even during focus.
        val showRequirements = passwordFocused.value && passwordError == FieldError.NONE
        var passwordFocusChange = composer.L()
        if (passwordFocusChange === empty) {
            passwordFocusChange = e3.t1_2(passwordFocused, 6)
            composer.i0(passwordFocusChange)
        }
        val onPasswordFocusChange = passwordFocusChange as (Boolean) -> Unit
        // The focus-change callback is wrapped once around the cached focus holder, so typing
        // never rebuilds it.
        val passwordRequirements = PasswordRequirementsState(onPasswordFocusChange, showRequirements, requirementsText)

        val phoneLabel = vl.u8_2.g(R.string.sign_up_phone_number, composer)
        val phoneDescription = vl.u8_2.g(R.string.sign_up_phone_number_content_description, composer)
        val phoneHelperText = vl.u8_2.g(R.string.sign_up_phone_number_helper_text, composer)
        val phoneKeyboard = r2.m0_2.a(defaultKeyboard, 4, 6, 115)
        val phoneTransformation = PhoneNumberTransformation()
        // A leading country code "1" allows one more digit.
        val phoneMaxDigits: Int
        // The chosen 11 or 10 becomes the phone field's max length below. The check uses
        // phoneNumber as stored before this composition's input.
        if (u30.i_2.t(phoneNumber.a.b, "1", false)) {
            phoneMaxDigits = 11
        } else {
            phoneMaxDigits = 10
        }
        val phoneError = textFields.phoneError
        val invalidError = FieldError.INVALID
        // Like email, the phone field is marked invalid for both INVALID and EMPTY.
        val phoneInvalid = phoneError == invalidError || phoneError == FieldError.EMPTY
        val phoneErrorOrdinal = phoneError.ordinal
        val phoneErrorText: String
        // The ordinal mapping matches email: 1 gives the invalid-phone string, 2 the empty-phone
        // string, anything else a blank string.
        if (phoneErrorOrdinal != 1) {
            if (phoneErrorOrdinal != 2) {
                composer.X(659320542)
                composer.p(false)
                phoneErrorText = ""
            } else {
                phoneErrorText =
                    groupedStringResource(composer, 1545284300, R.string.sign_up_empty_phone, composer, false)
            }
        } else {
            phoneErrorText =
                groupedStringResource(composer, 1545286958, R.string.sign_up_invalid_phone, composer, false)
        }
        val phoneContentType = x3.o_2.n
        val phoneInputInvalid = composer.f(textFieldActions)
        var phoneInput = composer.L()
        if (phoneInputInvalid || phoneInput === empty) {
            phoneInput = FieldValueInvoker(textFieldActions, 5)
            composer.i0(phoneInput)
        }
        val onPhoneInput = phoneInput as (j5.z_2) -> Unit
        val phoneMaxLength: Int? = phoneMaxDigits
        val phoneField = BasicTextFieldState(
            phoneNumber, onPhoneInput, phoneInvalid, phoneErrorText, false, phoneLabel, null, phoneHelperText, null,
            null, phoneMaxLength, phoneKeyboard, phoneTransformation, phoneDescription, phoneContentType, 89444
        )

        val birthday = textFields.birthday
        val birthdayLabel = vl.u8_2.g(R.string.sign_up_birthday_mm_dd, composer)
        val birthdayDescription = vl.u8_2.g(R.string.sign_up_birthday_content_description_v2, composer)
        // An editable birthday shows helper text. A non-editable one gets no helper text and is
        // passed read-only below.
        val isBirthdayEditable = textFields.isBirthdayEditable
        val birthdayHelperText: String?
        if (isBirthdayEditable) {
            birthdayHelperText =
                groupedStringResource(composer, 1250805492, R.string.sign_up_birthday_helper_text_v2, composer, false)
        } else {
            composer.X(1250889192)
            composer.p(false)
            birthdayHelperText = null
        }
        val birthdayKeyboard = r2.m0_2.a(defaultKeyboard, 3, 6, 115)
        val birthdayTransformation = BirthdayTransformation(8)
        val birthdayReadOnly = !isBirthdayEditable
        val birthdayError = textFields.birthdayError
        // Only INVALID marks the birthday; an EMPTY birthday error shows neither the red state nor
        // any message.
        val birthdayInvalid = birthdayError == invalidError
        val birthdayErrorText: String
        when (birthdayError) {
            FieldError.INVALID -> {
                birthdayErrorText =
                    groupedStringResource(composer, 1980028911, R.string.sign_up_invalid_birthday, composer, false)
            }
            else -> {
                composer.X(1251422080)
                composer.p(false)
                birthdayErrorText = ""
            }
        }
        val birthdayInputInvalid = composer.f(textFieldActions)
        var birthdayInput = composer.L()
        if (birthdayInputInvalid || birthdayInput === empty) {
            birthdayInput = FieldValueInvoker(textFieldActions, 4)
            composer.i0(birthdayInput)
        }
        val onBirthdayInput = birthdayInput as (j5.z_2) -> Unit
        // The birthday is capped at 5 characters and shown through BirthdayTransformation(8).
        val birthdayMaxLength: Int? = 5
        val birthdayField = BasicTextFieldState(
            birthday, onBirthdayInput, birthdayInvalid, birthdayErrorText, birthdayReadOnly, birthdayLabel, null,
            birthdayHelperText, null, null, birthdayMaxLength, birthdayKeyboard, birthdayTransformation,
            birthdayDescription, null, 613700
        )
        // The form state always has first name, last name, phone and birthday fields; email and
        // password are null in complete-account mode.
        val formFields = CreateAccountTextFieldState(
            firstNameField, lastNameField, emailField, passwordField, passwordRequirements, phoneField, birthdayField
        )

        val referralSection: ReferralCodeSectionState?
        if (settings.showReferralCode) {
            composer.X(-1372080054)
            val referralTitle = vl.u8_2.g(R.string.sign_up_did_a_friend_refer, composer)
            val referralCode = textFields.referralCode
            val referralLabel = vl.u8_2.g(R.string.sign_up_referral_code, composer)
            val referralDescription = vl.u8_2.g(R.string.sign_up_referral_code_content_description, composer)
            val referralKeyboard = r2.m0_2.a(defaultKeyboard, 0, 7, 119)
            val onReferralInput = textFieldActions.onReferralCodeChange
            val referralField = BasicTextFieldState(
                referralCode, onReferralInput, false, null, false, referralLabel, null, null, null, null, null,
                referralKeyboard, null, referralDescription, null, 753532
            )
            referralSection = ReferralCodeSectionState(referralTitle, referralField)
            composer.p(false)
        } else {
            composer.X(-1371513219)
            composer.p(false)
            referralSection = null
        }

        val showLocationError = location.showLocationError
        // A chosen restaurant gives SelectedState with a restaurant card whose edit button calls
        // onEditFavoriteLocation. Without one, UnselectedState shows an uppercased prompt that
        // calls the same callback.
        val favoriteLocation = if (restaurant != null) {
            composer.X(-359679977)
            val favoriteTitle = vl.u8_2.g(R.string.sign_up_favorite_dq_location, composer)
            val cardColor = (composer.j(colorsLocal) as DqColorScheme).textIconPrimary
            val restaurantCard = restaurantEditButtonModel(
                restaurant, onEditFavoriteLocation, androidx.compose.ui.graphics.w_2(cardColor), composer, 0
            )
            val selected = SelectedState(favoriteTitle, restaurantCard)
            composer.p(false)
            selected
        } else {
            composer.X(-359252952)
            val favoriteTitle = vl.u8_2.g(R.string.sign_up_favorite_dq_location, composer)
            val selectText = vl.u8_2.g(R.string.sign_up_select_favorite_location, composer).uppercase(Locale.ROOT)
            val selectColor: Long
            // When showLocationError is true, the prompt switches to the error color and gains the
            // select-location message; otherwise it uses the primary text color and no message.
            if (showLocationError) {
                composer.X(-358845364)
                selectColor = (composer.j(colorsLocal) as DqColorScheme).textIconError
                composer.p(false)
            } else {
                composer.X(-358768794)
                selectColor = (composer.j(colorsLocal) as DqColorScheme).textIconPrimary
                composer.p(false)
            }
            val locationErrorText: String?
            if (showLocationError) {
                locationErrorText = groupedStringResource(
                    composer, -358644515, R.string.sign_up_please_select_location, composer, false
                )
            } else {
                composer.X(-358553840)
                composer.p(false)
                locationErrorText = null
            }
            val unselected = UnselectedState(
                favoriteTitle, selectText, onEditFavoriteLocation, selectColor, locationErrorText
            )
            composer.p(false)
            unselected
        }

        val joinText = vl.u8_2.g(R.string.sign_up_join_dq_rewards, composer)
        val locale = Locale.ROOT
        // Uppercasing with Locale.ROOT keeps button text the same on every device locale, so for
        // example a Turkish locale does not change how i is uppercased.
        val joinButtonText = joinText.uppercase(locale)
        val joinDisclaimer = vl.u8_2.g(R.string.sign_up_by_clicking_join_dq_rewards, composer)
        composer.X(138849530)
        val errorSheet: SignUpErrorSheetState?
        if (signUpError == null) {
            composer.p(false)
            errorSheet = null
        } else {
            val errorTitle = signUpError.title
            val errorMessage = signUpError.message
            val faqText = vl.u8_2.g(R.string.sign_up_error_dq_mobile_app_faq, composer).uppercase(locale)
            val onFaqClick = errorActions.onFaqClick
            val signInWithEmailText = vl.u8_2.g(R.string.sign_up_error_sign_in_with_email, composer).uppercase(locale)
            val onSignInWithEmail = errorActions.onSignInWithEmail
            val forgotPasswordText = vl.u8_2.g(R.string.sign_in_forgot_password, composer).uppercase(locale)
            val onForgotPassword = errorActions.onForgotPassword
            val googleText = vl.u8_2.g(R.string.sign_in_continue_with_google, composer)
            val onContinueWithGoogle = errorActions.onContinueWithGoogle
            val facebookText = vl.u8_2.g(R.string.sign_in_continue_with_facebook, composer)
            val onContinueWithFacebook = errorActions.onContinueWithFacebook
            val guestText = vl.u8_2.g(R.string.sign_in_continue_as_guest, composer).uppercase(locale)
            val onContinueAsGuest = errorActions.onContinueAsGuest
            val dismissText = vl.u8_2.g(R.string.widget_dismiss, composer).uppercase(locale)
            val onDismiss = errorActions.onDismiss
            val dividerText = vl.u8_2.g(R.string.sign_in_or_divider, composer)
            errorSheet = SignUpErrorSheetState(
                errorTitle, errorMessage, faqText, onFaqClick, signInWithEmailText, onSignInWithEmail,
                forgotPasswordText, onForgotPassword, googleText, onContinueWithGoogle, facebookText,
                onContinueWithFacebook, guestText, onContinueAsGuest, dismissText, onDismiss, dividerText
            )
            composer.p(false)
        }
        // The sheet state is told whether an error exists and gets errorActions.onDismiss, so its
        // visibility follows signUpError.
        val errorSheetState = rememberErrorSheetState(0, composer, errorActions.onDismiss, signUpError != null)
        // Every piece built above ends up in this one value, which is the only input SignUpContent
        // receives.
        val screenState = CreateAccountScreenState(
            isLoading, backAction, toolbarColor, toolbarElevation, header, formFields, referralSection,
            favoriteLocation, consentSections, joinButtonText, onSubmit, joinDisclaimer, lazyListState, errorSheet,
            errorSheetState
        )
        // These three strings are loaded for the event effect, not for the screen. Any change in
        // them rebuilds the effect below.
        val dismissLabel = vl.u8_2.g(R.string.widget_dismiss, composer).uppercase(locale)
        val fixFieldsMessage = vl.u8_2.g(R.string.sign_up_fix_highlighted_fields, composer)
        val genericErrorMessage = vl.u8_2.g(R.string.widget_something_went_wrong_try_again, composer)
        val pendingEvents = eventsHolder.value
        // The effect is rebuilt when any holder, the view model, the screen state or one of the
        // three strings reports a change, or when the handleEvent bits say it changed.
        val eventEffectInvalid = composer.f(eventsHolder) or composer.f(textFieldStateHolder) or
            composer.h(viewModel) or composer.f(locationStateHolder) or composer.h(screenState) or
            composer.f(fixFieldsMessage) or composer.f(dismissLabel) or composer.f(genericErrorMessage) or
            ((dirty and 0xe000) == 16384)
        var eventEffect = composer.L()
        if (eventEffectInvalid || eventEffect === empty) {
            val effect = SignUpEventEffect(
                viewModel, screenState, fixFieldsMessage, dismissLabel, genericErrorMessage, handleEvent,
                eventsHolder, textFieldStateHolder, locationStateHolder, null, 2
            )
            composer.i0(effect)
            eventEffect = effect
        }
        h3.k0_2.d(composer, pendingEvents, eventEffect as Function2<*, *, *>)
        // 0 is passed as changed, so inside SignUpContent the dirty value depends only on its own
        // check of screenState.
        SignUpContent(screenState, composer, 0)
    } else {
        composer.R()
    }
    val scope = composer.r()
    if (scope != null) {
        // The stored lambda carries all six original arguments and the caller's changed value,
        // with 2 as its selector.
        scope.d = e3.a0_2(viewModel, onBack, onEditFavoriteLocation, onViewWeblink, handleEvent, errorActions, changed, 2)
    }
}

/**
 * Draws a full-width column, centered horizontally, showing the rewards logo, a headline-styled
 * header in the brand color and a centered body-styled subheader, with spacers between them.
 */
fun JoinRewardsHeader(header: String, subHeader: String, composer: h3.s_2, changed: Int) {
    composer.Z(-1254168840)
    // The first bit pair (4 or 2) comes from checking the logo's drawable id rather than a
    // parameter. header uses 32 or 16 and subHeader 256 or 128.
    val dirty = changed or (if (composer.d(R.drawable.img_dq_rewards_horizontal_rebrand)) 4 else 2) or
        (if (composer.f(header)) 32 else 16) or (if (composer.f(subHeader)) 256 else 128)
    // The lower values 2+16+128 make 146; with bit 0 added to the mask (0x93 = 147), rendering is
    // skipped only when all three checks were false and bit 0 is clear.
    if (composer.O(dirty and 1, (dirty and 0x93) != 146)) {
        val modifier = w3.o_2.b
        val fillWidth = h2_2.d(modifier, 1.0f)
        val centerHorizontally = w3.c_2.n
        val columnPolicy = androidx.compose.foundation.layout.v_2.a(
            androidx.compose.foundation.layout.g_2.c, centerHorizontally, composer, 48
        )
        val keyHash = composer.T
        // Folds the 64-bit key hash into an Int by xoring its high half into its low half before
        // truncation.
        val compoundKeyHash = (keyHash xor (keyHash ushr 32)).toInt()
        val localMap = composer.l()
        val materialized = w3.a_2.c(composer, fillWidth)
        val nodeFactory = t4.h_2.b
        composer.b0()
        if (composer.S) {
            composer.k(nodeFactory)
        } else {
            composer.l0()
        }
        h3.j_2.l(composer, columnPolicy, t4.h_2.f)
        h3.j_2.l(composer, localMap, t4.h_2.e)
        h3.j_2.g(composer, compoundKeyHash, t4.h_2.g)
        h3.j_2.j(composer, t4.h_2.h)
        h3.j_2.l(composer, materialized, t4.h_2.d)
        // The logo is drawn 174 wide. The drawable's own dirty bits (dirty and 0xe) are forwarded
        // with it.
        androidx.compose.foundation.q_2.c(
            vl.t8_2.d(R.drawable.img_dq_rewards_horizontal_rebrand, dirty and 0xe, composer), null,
            h2_2.q(modifier, 174f), null, null, 0.0f, null, composer, f4.a_2.`$stable` or 0x1b0, 120
        )
        VerticalSpacer(SpaceMedium, null, null, composer, 6, 6)
        val typographyLocal = LocalDqTypography
        // header's pair 32 or 16, shifted right by 3, becomes 4 or 2, the first-argument slot of
        // the text call. The headline style is copied with the brand color swapped in.
        sa_2.b(
            header, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
            d5.u0_2.a(
                (composer.j(typographyLocal) as DqTypography).headline,
                (composer.j(LocalDqColors) as DqColorScheme).textIconBrandPrimary, 0L, null, null, null, 0L, 0L,
                null, null, 16777214
            ),
            composer, dirty shr 3 and 0xe, 0, 131070
        )
        val bodyStyle = (composer.j(typographyLocal) as DqTypography).body
        val smallSpace = SpaceSmall
        // subHeader's pair 256 or 128, shifted right by 6, becomes 4 or 2 in the same way. The
        // text gets horizontal and vertical padding and body style.
        sa_2.b(
            subHeader, modifier.symmetricPadding(SpaceLarge, smallSpace), 0L, 0L, null, null, null, 0L,
            p5.k_2(3), 0L, 0, false, 0, 0, bodyStyle, composer, dirty shr 6 and 0xe, 0, 130044
        )
        VerticalSpacer(SpaceExtraLarge, null, null, composer, 6, 6)
        composer.p(true)
    } else {
        composer.R()
    }
    val scope = composer.r()
    if (scope != null) {
        // The stored lambda holds header, subHeader and the original changed value, with 7 as its
        // selector.
        scope.d = StringPairRestartLambda(header, changed, 7, subHeader)
    }
}

/**
 * Fills modifier with the primary background color and hands the screen state's lazyListState and
 * a list-content lambda to vl.u6_2.e. The list content is therefore driven entirely by the
 * CreateAccountScreenState it is given.
 */
fun SignUpBottomBar(state: CreateAccountScreenState, modifier: w3.q_2, composer: h3.s_2, changed: Int) {
    composer.Z(-1636494951)
    // state uses 4 or 2 through h, and modifier uses 32 or 16 through f.
    val dirty = (if (composer.h(state)) 4 else 2) or changed or (if (composer.f(modifier)) 32 else 16)
    // 18 is 2+16, both checks false; the mask 0x13 also includes bit 0, so only that case skips
    // drawing.
    if (composer.O(dirty and 1, (dirty and 0x13) != 18)) {
        val listModifier = androidx.compose.foundation.layout.c_2.o(
            androidx.compose.foundation.q_2.g(
                modifier, (composer.j(LocalDqColors) as DqColorScheme).backgroundPrimary,
                androidx.compose.ui.graphics.d0_2.b
            )
        )
        val lazyListState = state.lazyListState
        val stateChanged = composer.h(state)
        var listContent = composer.L()
        // The list-content lambda is rebuilt whenever the state check reports a change, so a new
        // screen state always reaches the list.
        if (stateChanged || listContent === h3.o_2.a) {
            listContent = ListContentLambda(state, 12)
            composer.i0(listContent)
        }
        vl.u6_2.e(
            listModifier, lazyListState, null, null, null, null, false, null, listContent as Function1<*, *>,
            composer, 0, 508
        )
    } else {
        composer.R()
    }
    val scope = composer.r()
    if (scope != null) {
        // The stored lambda holds state, modifier and the original changed value, with 14 as its
        // selector.
        scope.d = PairRestartLambda(state, changed, 14, modifier)
    }
}

/**
 * Draws a full-width element with vertical padding, then a column indented at the start that holds
 * the label text, a small spacer and a DqTextField bound to state.
 */
fun TextFieldWithLabel(label: String, state: BasicTextFieldState, composer: h3.s_2, changed: Int) {
    composer.Z(1718696251)
    // label uses 4 or 2 through f, and state uses 32 or 16 through h; the same 0x13 against 18
    // test as in SignUpBottomBar decides whether to draw.
    val dirty = changed or (if (composer.f(label)) 4 else 2) or (if (composer.h(state)) 32 else 16)
    if (composer.O(dirty and 1, (dirty and 0x13) != 18)) {
        val modifier = w3.o_2.b
        val fillWidth = h2_2.d(modifier, 1.0f)
        val mediumSpace = SpaceMedium
        e3.r_2.k(fillWidth.symmetricPadding(vertical = mediumSpace), 0.0f, 0L, composer, 6, 6)
        val horizontalModifier = modifier.symmetricPadding(horizontal = mediumSpace).sidePadding(start = mediumSpace)
        val smallSpace = SpaceSmall
        val sectionModifier = horizontalModifier.sidePadding(top = smallSpace)
        val columnPolicy = androidx.compose.foundation.layout.v_2.a(
            androidx.compose.foundation.layout.g_2.c, w3.c_2.m, composer, 0
        )
        val keyHash = composer.T
        val compoundKeyHash = (keyHash xor (keyHash ushr 32)).toInt()
        val localMap = composer.l()
        val materialized = w3.a_2.c(composer, sectionModifier)
        val nodeFactory = t4.h_2.b
        composer.b0()
        if (composer.S) {
            composer.k(nodeFactory)
        } else {
            composer.l0()
        }
        h3.j_2.l(composer, columnPolicy, t4.h_2.f)
        h3.j_2.l(composer, localMap, t4.h_2.e)
        h3.j_2.g(composer, compoundKeyHash, t4.h_2.g)
        h3.j_2.j(composer, t4.h_2.h)
        h3.j_2.l(composer, materialized, t4.h_2.d)
        // label's own pair (dirty and 0xe) is passed through with it, and it is styled with the
        // theme's label typography.
        sa_2.b(
            label, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
            (composer.j(LocalDqTypography) as DqTypography).label, composer, dirty and 0xe, 0, 131070
        )
        VerticalSpacer(smallSpace, null, null, composer, 6, 6)
        // Shifting right by 3 turns state's 32 or 16 into 4 or 2 for DqTextField's first-argument
        // slot.
        DqTextField(state, null, composer, dirty shr 3 and 0xe, 2)
        composer.p(true)
    } else {
        composer.R()
    }
    val scope = composer.r()
    if (scope != null) {
        // The stored lambda holds label, state and the original changed value, with 13 as its
        // selector.
        scope.d = PairRestartLambda(label, changed, 13, state)
    }
}
