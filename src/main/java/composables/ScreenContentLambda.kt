/*
 * Builds the checkout edit-contact-info screen from a composer. invoke casts its arguments and the
 * four constructor fields, reads the events, contact info and phone-field State values, and
 * assembles a CheckoutEditContactInfoState from string and drawable resources plus one
 * FormFieldState per input. Callbacks are created and passed to composer.i0 only when the value
 * read back by composer.L() is the empty marker, or when composer.h reports a change in the
 * fragment or view model they capture. The event list goes to ContactInfoEvents before the
 * finished state goes to ContactInfoScreen. Only classId 1 has a body; any other id throws
 * IllegalArgumentException.
 */
package composables

import actionrefs.ScreenActionReference
import checkoutui.ContactInfoScreenKt
import com.google.protobuf.p0_2
import com.selnonex.dairyqueen.common.domain.checkout.ContactInfo
import com.selnonex.dairyqueen.features.checkout.contactinfo.CheckoutContactInfoFragment
import com.selnonex.dairyqueen.production.R
import app.checkout.contactinfo.CheckoutEditContactInfoState
import app.checkout.contactinfo.ContactInfoTextFieldState
import app.checkout.contactinfo.ContactInfoViewModel
import app.compose2.s8_2
import forms.FormFieldState
import forms.ToolbarIconState
import fragmentactions.FragmentLambda
import fragmenthandlers.FragmentResultLambda
import androidx.compose.runtime.State
import h3.o_2
import h3.s_2
import h3.y2_2
import inputs.NoOpInputLambda
import j5.z_2
import outlined.ComposerOutlines
import phone.PhoneNumberTransformation
import r2.m0_2
import ui.ValidationChecks
import app.ui.deals.t8_2
import app.ui.deals.u8_2

/** Several composable lambdas merged into one class; [classId] selects which body runs. */
class ScreenContentLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val classId: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * p2 supplies the composer and p3 the changed flags, cast to Int; p1 is not read. For classId
     * 1 the result is always Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Each composer.L() result is compared by identity against this marker to decide whether a
        // callback or the snackbar host state must be created.
        val empty = o_2.a
        when (classId) {
            1 -> {
                val fragment = first as CheckoutContactInfoFragment
                val viewModelLazy = fragment.viewModelLazy
                val eventsState = second as State<*>
                val contactInfoState = third as State<*>
                val phoneNumberStateHolder = fourth as State<*>
                val composer = s_2.of(p2)
                val changed = p3 as Int
                // The screen is built only when composer.O returns true for the low bit of changed
                // and the test that the bits under 0x11 are not exactly 16. For example, changed =
                // 17 gives 1 and true, while changed = 16 gives 0 and false; when O returns false,
                // composer.R() runs instead.
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    val events = eventsState.value as List<*>
                    val contactInfo = contactInfoState.value as ContactInfo
                    val phoneNumberState = phoneNumberStateHolder.value as ContactInfoTextFieldState
                    // The close callback captures the fragment, so it is rebuilt whenever
                    // composer.h(fragment) is true as well as on the first pass; otherwise the
                    // object read back from composer.L() is reused.
                    val fragmentChanged = composer.h(fragment)
                    var onCloseClicked = composer.L()
                    if (fragmentChanged || onCloseClicked === empty) {
                        onCloseClicked = FragmentLambda(fragment, 22)
                        composer.i0(onCloseClicked)
                    }
                    // viewModelLazy.value is read separately for each callback, and each callback
                    // is keyed on the instance it captures.
                    val phoneViewModel = viewModelLazy.value as ContactInfoViewModel
                    val phoneViewModelChanged = composer.h(phoneViewModel)
                    var onPhoneNumberChanged = composer.L()
                    if (phoneViewModelChanged || onPhoneNumberChanged === empty) {
                        // The descriptor binds ContactInfoViewModel.onPhoneNumberChanged, which
                        // takes a TextFieldValue; this is the path by which phone edits reach the
                        // view model.
                        onPhoneNumberChanged = ScreenActionReference(
                            1, phoneViewModel, ContactInfoViewModel::class.java, "onPhoneNumberChanged",
                            "onPhoneNumberChanged(Landroidx/compose/ui/text/input/TextFieldValue;)V", 0, 13
                        )
                        composer.i0(onPhoneNumberChanged)
                    }
                    val updateViewModel = viewModelLazy.value as ContactInfoViewModel
                    val updateViewModelChanged = composer.h(updateViewModel)
                    var onUpdateInfo = composer.L()
                    if (updateViewModelChanged || onUpdateInfo === empty) {
                        // onUpdateInfo takes no arguments and becomes the update action in the
                        // screen state.
                        onUpdateInfo = ScreenActionReference(
                            0, updateViewModel, ContactInfoViewModel::class.java, "onUpdateInfo", "onUpdateInfo()V", 0, 18
                        )
                        composer.i0(onUpdateInfo)
                    }
                    // Each composer.L() read has its own composer.h check, so the fragment is
                    // tested again for the result callback.
                    val fragmentChangedAgain = composer.h(fragment)
                    var onSuccess = composer.L()
                    if (fragmentChangedAgain || onSuccess === empty) {
                        onSuccess = FragmentResultLambda(fragment, 28)
                        composer.i0(onSuccess)
                    }
                    val title = u8_2.g(R.string.checkout_edit_contact_info, composer)
                    val closeIcon = t8_2.d(R.drawable.ic_close, 0, composer)
                    val closeLabel = u8_2.g(R.string.toolbar_close, composer)
                    // The close toolbar icon runs onCloseClicked when activated, and true is
                    // passed as its last flag.
                    val closeButton = ToolbarIconState(closeIcon, closeLabel, onCloseClicked as Function0<Unit>, true)
                    val heading = u8_2.g(R.string.checkout_contact_info, composer)
                    val description = u8_2.g(
                        R.string.checkout_we_ll_use_this_information_to_contact_you_about_this_order_your_account_info_will_not_be_affected,
                        composer
                    )
                    // First name, last name and email come from ContactInfo; a null value becomes
                    // empty text, so the field shows nothing instead of failing.
                    val firstName = contactInfo.firstName
                    val fallback = ""
                    val firstNameValue = firstName ?: ""
                    val firstNameInput = z_2(firstNameValue, 0L, 6)
                    val firstNameLabel = u8_2.g(R.string.sign_up_first_name, composer)
                    val firstNameContentType = x3.o_2.l
                    var firstNameCallback = composer.L()
                    // This callback is checked only against the empty marker, with no change key,
                    // because NoOpInputLambda captures only a constant id. The last-name and email
                    // callbacks follow the same pattern.
                    if (firstNameCallback === empty) {
                        firstNameCallback = NoOpInputLambda(25)
                        composer.i0(firstNameCallback)
                    }
                    // The first name, last name and email fields share one argument pattern: no
                    // error flag, no error text and no keyboard or transformation. Only the input,
                    // callback, label and content type differ.
                    val firstNameField = FormFieldState(
                        firstNameInput, firstNameCallback as Function1<Any?, Unit>, false, null, false, firstNameLabel,
                        null, null, null, null, null, null, null, null, firstNameContentType, 524124
                    )
                    val lastName = contactInfo.lastName
                    val lastNameValue = lastName ?: ""
                    val lastNameInput = z_2(lastNameValue, 0L, 6)
                    val lastNameLabel = u8_2.g(R.string.sign_up_last_name, composer)
                    val lastNameContentType = x3.o_2.m
                    var lastNameCallback = composer.L()
                    if (lastNameCallback === empty) {
                        lastNameCallback = NoOpInputLambda(26)
                        composer.i0(lastNameCallback)
                    }
                    val lastNameField = FormFieldState(
                        lastNameInput, lastNameCallback as Function1<Any?, Unit>, false, null, false, lastNameLabel,
                        null, null, null, null, null, null, null, null, lastNameContentType, 524124
                    )
                    // Phone text comes from the State in fourth, not from ContactInfo. Edits sent
                    // through onPhoneNumberChanged therefore reappear through that holder.
                    val phoneNumber = phoneNumberState.phoneNumber
                    val phoneLabel = u8_2.g(R.string.sign_up_phone_number, composer)
                    val phoneTransformation = PhoneNumberTransformation()
                    val phoneRequired = u8_2.g(R.string.checkout_phone_number_required, composer)
                    val validation = phoneNumberState.validation
                    // The error flag and the message both follow ValidationChecks.hasError on the
                    // same validation value.
                    val isError = ValidationChecks.hasError(validation)
                    val showError = ValidationChecks.hasError(validation)
                    val phoneError: String
                    // When the check is true, the message is the invalid-phone string from
                    // groupedString. When it is false, composer.X and composer.p(false) are called
                    // and the message is empty.
                    if (showError) {
                        phoneError = ComposerOutlines.groupedString(
                            composer, -1683626729, R.string.sign_up_invalid_phone, composer, false
                        )
                    } else {
                        if (showError) {
                            throw ComposerOutlines.groupedNoWhenBranch(-1683629462, composer, false)
                        }
                        composer.X(-652798324)
                        composer.p(false)
                        phoneError = ""
                    }
                    val phoneKeyboard = m0_2.a(m0_2.e, 4, 0, 123)
                    val phoneContentType = x3.o_2.n
                    // This is the only field with a real change callback, an error state and
                    // message, keyboard options, a PhoneNumberTransformation for display and the
                    // required-number text.
                    val phoneField = FormFieldState(
                        phoneNumber, onPhoneNumberChanged as Function1<Any?, Unit>, isError, phoneError, false, phoneLabel,
                        null, null, null, null, null, phoneKeyboard, phoneTransformation, phoneRequired, phoneContentType, 98148
                    )
                    val email = contactInfo.emailAddress
                    val emailValue = email ?: fallback
                    val emailInput = z_2(emailValue, 0L, 6)
                    val emailLabel = u8_2.g(R.string.sign_up_email_address, composer)
                    val emailContentType = x3.o_2.c
                    var emailCallback = composer.L()
                    if (emailCallback === empty) {
                        emailCallback = NoOpInputLambda(27)
                        composer.i0(emailCallback)
                    }
                    val emailField = FormFieldState(
                        emailInput, emailCallback as Function1<Any?, Unit>, false, null, false, emailLabel,
                        null, null, null, null, null, null, null, null, emailContentType, 524124
                    )
                    val updateLabel = u8_2.g(R.string.checkout_update_info, composer)
                    val rememberedSnackbar = composer.L()
                    // The snackbar host state is the composer.L() value when that is not the empty
                    // marker, otherwise the result of p0_2.C(composer); either way it is cast to
                    // s8_2.
                    val snackbarHostState = (if (rememberedSnackbar === empty) p0_2.C(composer) else rememberedSnackbar) as s8_2
                    // Collects every resolved string, field and callback; onUpdateInfo is cast to
                    // a no-argument function for the update button.
                    val screenState = CheckoutEditContactInfoState(
                        title, closeButton, heading, description, firstNameField, lastNameField, phoneField, emailField,
                        updateLabel, onUpdateInfo as Function0<Unit>, snackbarHostState
                    )
                    // Events are handed over before the screen is drawn, with onSuccess, which
                    // captures the fragment, as their handler.
                    ContactInfoScreenKt.ContactInfoEvents(events, onSuccess as Function1<Any?, Unit>, composer, 0)
                    ContactInfoScreenKt.ContactInfoScreen(screenState, composer, 0)
                } else {
                    // When composer.O returns false, no state, strings or callbacks are built on
                    // this pass.
                    composer.R()
                }
                return Unit
            }
        }
        // Only classId 1 is built by the app; the other bodies are in ScreenContentLambdaUnusedAppKinds.kt and
        // ScreenContentLambdaLibraryKinds.kt.
        throw IllegalArgumentException("Unknown classId: $classId")
    }
}
