/*
 * Runs one of many parameterless screen actions, chosen by the kind code and applied to an untyped
 * receiver that each branch casts to the view model or fragment it expects. Each instance is fixed
 * to one kind and one receiver, so every call repeats the same action. A receiver of the wrong
 * type for its kind fails with ClassCastException. Most branches push one value into a state flow
 * or call a single method. The feedback branch validates before submitting, and the last branch
 * builds navigation arguments. Some kinds behave identically: 3, 25 and 26; 23 and 27.
 */
package app.feedback

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import app.changepassword.compose.ChangePasswordViewModel
import app.checkout.contactinfo.ContactInfoViewModel
import app.checkout.contactinfo.ValidState
import app.checkout3.CheckoutViewModel
import app.checkout3.CheckoutWarningType
import app.checkout3.ContactStateOption
import app.checkout3.FavoriteOrderSaveCoroutine
import app.compose3.DialogCallbacks
import app.coroutines.LaunchBlock
import callbacks.DismissClickListener
import app.dinein.DineInLoadCoroutine
import app.dinein.DineInModalToSearchLocationAction
import app.dinein.DineInViewModel
import app.navigation.SettingsDialogClickListener
import app.results.FragmentResults
import app.runtime.FeatureHelper
import app.state.BooleanState
import app.support.FieldError
import app.ui.compose2.BooleanStateHolder
import app.ui.deals.BundleFactory
import app.ui.deals.NavControllerFinder
import app.ui2.ColorUtils2
import app.ui2.FeedbackUtils
import app.ui2.NavigationHelper
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.selnonex.dairyqueen.features.dinein.DineInModalFragment
import com.selnonex.dairyqueen.features.mydq.editfavoritelocation.EditFavoriteLocationFragment
import com.selnonex.dairyqueen.features.searchlocation.SearchOrigin
import com.selnonex.dairyqueen.production.R
import java.io.Serializable
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ScreenActionFunction(
    private val kind: Int,
    private val receiver: Any,
) : Function0<Unit> {
    /**
     * Any kind outside 0 to 28 falls to the last branch, which treats the receiver as
     * EditFavoriteLocationFragment.
     */
    override operator fun invoke() {
        when (kind) {
            // Contact fields are checked only while the contact state is ContactInfoEditing. The
            // rating and feedback text are always checked.
            0 -> {
                val epr = receiver as FeedbackViewModel
                val _dialogState = epr.dialogState
                val _contactInfoState = epr.uiState
                // Stays false when contact info is not being edited, so then only the rating and
                // feedback text can block submission.
                var containsError = false

                (_contactInfoState.value as? ContactInfoEditing)?.let { cis ->
                    val nameError =
                        FeedbackUtils.checkFullName(cis.fullNameState.text)
                    val phoneError =
                        FeedbackUtils.checkPhoneNumber(cis.phoneNumberState.text)
                    val emailError =
                        FeedbackUtils.checkEmailAddress(cis.emailAddressState.text)

                    // Stores all three results in one update, replacing any errors from an earlier
                    // attempt.
                    _contactInfoState.update { cis.copy(fullNameError = nameError, phoneError = phoneError, emailError = emailError) }

                    containsError = ColorUtils2.isError(nameError) || ColorUtils2.isError(phoneError) ||
                            ColorUtils2.isError(emailError)
                }

                val current = _dialogState.value
                // A null ratingInt counts as missing. Feedback made only of whitespace counts as
                // EMPTY.
                val ratingError = current.ratingInt == null
                val appFeedbackError =
                    if (!current.appFeedback.text.isNullOrBlank()) FieldError.VALID else FieldError.EMPTY

                // Both flags are stored whether or not the form passes, so a corrected field loses
                // its earlier error on the next attempt.
                _dialogState.update {
                    val updates = current.copy(
                        ratingError = ratingError, appFeedbackError = appFeedbackError,
                    )
                    updates
                }

                // Submits only when every check passes. For example, a rating with blank feedback
                // takes the else path.
                if (!ratingError && !ColorUtils2.isError(appFeedbackError) && !containsError) {
                    epr.viewModelScope.launch(block = LaunchBlock(epr, null, 18))
                } else {
                    // On failure, sets HistoryPayload.delete's message to a fresh random id and
                    // appends that payload to history.
                    val id = FeatureHelper.randomId()
                    val payload = HistoryPayload.delete
                    payload.message = id
                    epr.history.update { it + payload }
                }
            }

            1 -> (receiver as BooleanState).dismiss(false)
            2 -> (receiver as BooleanState).dismiss(false)
            3 -> (receiver as BooleanStateHolder).dismiss(false)
            4 -> (receiver as DialogCallbacks).onDismiss()
            5 -> (receiver as DialogCallbacks).onConfirm()
            6 -> (receiver as CheckoutViewModel).showBillingFormState.update { false }
            7 -> {
                val h = receiver as CheckoutViewModel
                // Kinds 7 and 8 switch the pickup option. Choosing PATIO fills the field with
                // "Patio" only if it is empty. Leaving it clears the field only if it still holds
                // exactly "Patio", so any other text is kept.
                if (h.giftCardCodeState.value.text == "Patio")
                    h.giftCardCodeState.update { TextFieldValue("") }
                h.pickupOptionState.update { ContactStateOption.DEFAULT }
            }

            8 -> {
                val h = receiver as CheckoutViewModel
                if (h.giftCardCodeState.value.text.isEmpty())
                    h.giftCardCodeState.update { TextFieldValue("Patio") }
                h.pickupOptionState.update { ContactStateOption.PATIO }
            }

            // Kinds 9, 10 and 12 differ only in the warning type copied into the billing accounts
            // state. Its other fields are unchanged.
            9 -> (receiver as CheckoutViewModel).billingAccountsListState.update {
                it.copy(
                    warningType = CheckoutWarningType.PAYMENT,
                )
            }

            10 -> (receiver as CheckoutViewModel).billingAccountsListState.update {
                it.copy(
                    warningType = CheckoutWarningType.BILLING,
                )
            }

            11 -> (receiver as CheckoutViewModel).showGiftCardState.update { false }
            12 -> (receiver as CheckoutViewModel).billingAccountsListState.update {
                it.copy(
                    warningType = CheckoutWarningType.GENERAL,
                )
            }

            13 -> {
                val v = receiver as CheckoutViewModel

                // Refills the promo code field from the favorite order repository before showing
                // the billing form.
                v.promoCodeState.update { TextFieldValue(v.favoriteOrderRepository.promoCode()) }
                v.showBillingFormState.update { true }
            }

            14 -> (receiver as CheckoutViewModel).showGiftCardState.update { true }
            15 -> {
                val v = receiver as CheckoutViewModel
                // Kinds 15 and 16 launch the same coroutine class with codes 5 and 6. The work
                // runs in viewModelScope, so it outlives this call and is cancelled when the view
                // model is cleared.
                v.viewModelScope.launch(block = FavoriteOrderSaveCoroutine(v, null, 5))
            }

            16 -> {
                val v = receiver as CheckoutViewModel
                v.viewModelScope.launch(block = FavoriteOrderSaveCoroutine(v, null, 6))
            }

            17 -> (receiver as ChangePasswordViewModel).validateAndSubmit()
            18 -> (receiver as ContactInfoViewModel).onUpdateInfo()
            19 -> (receiver as DineInModalFragment).hideKeyboard()
            20 -> {
                val fragment = receiver as DineInModalFragment
                // Posts the BundleFactory bundle under the DineInCartCreated result key, then
                // hides the keyboard.
                FragmentResults.setResult(BundleFactory.create(), fragment, "DineInCartCreated")
                fragment.hideKeyboard()
            }

            21 -> {
                val epr = receiver as DineInModalFragment
                // Prompts the user to turn on location services. The settings button is handled by
                // SettingsDialogClickListener and the cancel button by DismissClickListener.
                val dFragPrimMaterialAlDialogBuilder =
                    MaterialAlertDialogBuilder(epr.requireContext(), 0)
                dFragPrimMaterialAlDialogBuilder.setMessage(R.string.dine_in_turn_on_location_services)

                val host = SettingsDialogClickListener(epr, 4)

                val resourceId = R.string.widget_settings

                dFragPrimMaterialAlDialogBuilder.setPositiveButton(resourceId, host)

                val cp = DismissClickListener(2)
                dFragPrimMaterialAlDialogBuilder.setNegativeButton(R.string.widget_cancel, cp)

                dFragPrimMaterialAlDialogBuilder.show()
            }

            22 -> (receiver as DineInViewModel).pending()
            23 -> {
                val d = receiver as DineInViewModel
                d.viewModelScope.launch(block = DineInLoadCoroutine(d, null, 1))
            }

            24 -> {
                val fragment = receiver as DineInModalFragment
                NavigationHelper.navigateSafe(NavControllerFinder.find(fragment), DineInModalToSearchLocationAction())
            }

            25 -> (receiver as BooleanStateHolder).dismiss(false)
            26 -> (receiver as BooleanStateHolder).dismiss(false)
            27 -> {
                val d = receiver as DineInViewModel
                d.viewModelScope.launch(block = DineInLoadCoroutine(d, null, 1))
            }

            // Going through the activity's dispatcher lets any enabled back callbacks handle the
            // press before the default behavior.
            28 -> (receiver as EditFavoriteLocationFragment)
                .requireActivity().onBackPressedDispatcher.onBackPressed()

            else -> {
                val ystFrg = receiver as EditFavoriteLocationFragment
                val navController = NavControllerFinder.find(ystFrg)
                val origin = SearchOrigin.DEFAULT
                // Navigation arguments for the search location destination.
                val bundle = Bundle()
                // Parcelable is tried first, then Serializable, which every Kotlin enum satisfies
                // through java.lang.Enum. A type that is neither throws
                // UnsupportedOperationException before any navigation happens.
                if (Parcelable::class.java.isAssignableFrom(SearchOrigin::class.java)) {
                    bundle.putParcelable("searchOrigin", origin as Parcelable)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(SearchOrigin::class.java)) {
                        throw UnsupportedOperationException(
                            SearchOrigin::class.java.name
                                + " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                    bundle.putSerializable("searchOrigin", origin as Serializable)
                }
                // Navigates with the origin under the key searchOrigin and no navigation options.
                navController.navigate(
                    R.id.action_editFavoriteLocationFragment_to_findSearchLocationFragment,
                    bundle,
                    null
                )
            }
        }
    }
}
