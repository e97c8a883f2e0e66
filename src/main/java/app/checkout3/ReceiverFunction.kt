/*
 * Routes one single-argument callable to one of many unrelated handlers, chosen by caseId and run
 * against the bound receiver kept by the FunctionReferenceImpl base. Each branch casts receiver
 * and arg to the types it expects, so a ReceiverFunction must be built with a caseId that matches
 * the receiver it is given and the argument it will be called with, or the cast throws. Most
 * branches write a copied state into a view model flow and return Unit. The config branches return
 * a looked-up value, case 26 returns whether a key event was handled, and cases 16 and 25 react to
 * UI events by navigating or showing a two-button bottom sheet. Any caseId outside 0 to 28,
 * negative ones included, falls through to the delivery-fee branch.
 */
package app.checkout3

import android.view.KeyCharacterMap
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.TextFieldValue
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import app.cart4.DeliveryFeeDisclaimerViewModel
import app.changepassword.compose.ChangePasswordViewModel
import app.changepassword.compose.TitledBase
import app.checkout.contactinfo.ContactInfoViewModel
import app.common2.CaseDispatcher
import app.compose3.TwoButtonBottomSheet
import app.di2.ActionGlobalFindLocationNavigation
import app.dinein.search.CartCreated
import app.dinein.search.DineInSearchResultEvent
import app.dinein.search.DineInSearchResultsToFindLocationAction
import app.dinein.search.DineInSearchResultsViewModel
import app.dinein.search.ErrorState
import app.dinein.search.LocationSearchRequested
import app.dinein.search.NewCartCreationConfirmationNeeded
import app.favoritelocation.EditFavoriteLocationBase
import app.favoritelocation.LocationsFound
import app.favoritelocation.NearbyLocationsViewModel
import app.links.KeyEventProcessor
import app.results.FragmentResults
import app.rewards.ui.RedeemableLocationEvent
import app.rewards.ui.RewardAlreadyApplied
import app.rewards.ui.RewardApplied
import app.rewards.ui.RewardAppliedNoCart
import app.rewards.ui.RewardDetailDismissed
import app.rewards.ui.RewardsDetailLabel
import app.selection.PreparedSelection
import app.support.FieldError
import app.tips.FixedTipOption
import app.tips.OtherTipOption
import app.tips.SuggestedTip
import app.tips.TipOption
import app.tips.TipsViewModel
import app.tips.isValidTipAmount
import app.ui.deals.BundleFactory
import app.ui.deals.NavControllerFinder
import app.ui2.NavigationHelper
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel
import com.selnonex.dairyqueen.features.dinein.results.DineInSearchResultsFragment
import com.selnonex.dairyqueen.features.findalocation.map.FindLocationMapSearchType
import com.selnonex.dairyqueen.features.rewards.detail.RewardsDetailFragment
import com.selnonex.dairyqueen.production.R
import config.ConfigFilter
import config.ConfigLookup
import config.values.ConfigValue
import java.util.regex.Pattern
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import profile.ProfileViewModel

/**
 * Passes the reference metadata to FunctionReferenceImpl unchanged and adds caseId, which is fixed
 * at construction and picks the branch invoke runs on every call; receiver comes from the base
 * class and is the object each branch acts on.
 */
class ReceiverFunction(arity: Int, receiver: Any?, owner: Class<*>?, name: String, signature: String, flags: Int, val caseId: Int): FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {

    /**
     * The result depends on the branch: Unit for state updates, the lookup result for cases 7, 8,
     * 11 and 12, the filter result for 9, and a Boolean for 10 and 26. There is no guard on arg,
     * so a null or wrongly typed argument fails at the first cast.
     */
    override operator fun invoke(arg: Any?): Any? {
        when (caseId) {
            0 -> {
                val newValue = arg as TextFieldValue
                val viewModel = receiver as CheckoutViewModel
                // Clearing firstNameError on every edit drops an earlier validation message as
                // soon as the user types; update applies the copy against the latest state.
                viewModel.mutableCheckoutDetailsState.update { it.copy(firstName = newValue, firstNameError = null) }
                return Unit
            }
            1 -> {
                val newValue = arg as TextFieldValue
                val viewModel = receiver as CheckoutViewModel
                // Same handling as case 0 for the last name; the error is reset to null and not
                // recomputed here.
                viewModel.mutableCheckoutDetailsState.update { it.copy(lastName = newValue, lastNameError = null) }
                return Unit
            }
            2 -> {
                val newValue = arg as TextFieldValue
                val viewModel = receiver as CheckoutViewModel
                // Empty input is always accepted so the field can be cleared
                val rawText = newValue.annotatedString.text
                val shouldUpdate = viewModel.inputValidator.isValidPhoneInput(rawText) || rawText.length == 0

                // Rejected input leaves the state untouched, so the field keeps the previous text
                // and the keystroke looks ignored; any earlier phoneNumberError also stays.
                if (shouldUpdate) {
                    viewModel.mutableCheckoutDetailsState.update {
                        it.copy(
                            phoneNumber = newValue,
                            phoneNumberError = null
                        )
                    }
                }
                return Unit
            }
            3 -> {
                val passwordEvent = arg as TitledBase
                val viewModel = receiver as ChangePasswordViewModel
                // Drops every queued event whose title equals the handled one, so several events
                // sharing a title all go at once; events are matched by title, not identity.
                viewModel.mutableEvents.update { it.filter { otherPasswordEvent -> otherPasswordEvent.title != passwordEvent.title } }
                return Unit
            }
            4 -> {
                val newValue = arg as TextFieldValue
                val viewModel = receiver as ChangePasswordViewModel
                // Editing the current password resets its error to NONE; no complexity check
                // applies to this field.
                viewModel.mutableState.update { orig ->
                    orig.copy(currentPassword = newValue, currentPasswordError = FieldError.NONE)
                }
                return Unit
            }
            5 -> {
                val newValue = arg as TextFieldValue
                val viewModel = receiver as ChangePasswordViewModel
                viewModel.mutableState.update { orig ->
                    val textContent = newValue.annotatedString.text
                    // Requires upper and lower case letters, a digit, a symbol, no spaces and 8 to 70 characters
                    val matcher = Pattern.compile("^(?=.*?[A-Z])(?=.*?[a-z])(?=.*?[0-9])(?=.*?[#?!@\$%^&*-])(?!.* ).{8,70}\$")
                        .matcher(textContent).matches()
                    // Only a VALID result sets doesNewPasswordMeetRequirements. For example
                    // "Abcdef1!" has eight characters with upper, lower, digit and symbol and
                    // passes, while "abcdef1!" has no upper-case letter and gives INVALID. EMPTY
                    // and INVALID are not stored, and newPasswordError is reset to NONE in every
                    // case.
                    val validation = when {
                        // Either a valid complexity, invalid complexity, or empty
                        textContent.isEmpty() -> FieldError.EMPTY
                        matcher -> FieldError.VALID
                        else -> FieldError.INVALID
                    }
                    orig.copy(
                        newPassword = newValue,
                        newPasswordError = FieldError.NONE,
                        doesNewPasswordMeetRequirements = (validation == FieldError.VALID)
                    )
                }
                return Unit
            }
            6 -> {
                val newValue = arg as TextFieldValue
                val viewModel = receiver as ChangePasswordViewModel
                // The new password text and its requirement flag are read from
                // viewModel.state.value. A confirmation equal to a new password "abc" still yields
                // doesConfirmationMatch false, because "abc" fails the complexity check. Case 5
                // leaves this flag as it was.
                viewModel.mutableState.update { orig ->
                    val isConfirmationValid = (newValue.annotatedString.text == viewModel.state.value.newPassword.annotatedString.text)
                    orig.copy(
                        newPasswordConfirmation = newValue,
                        newPasswordConfirmationError = FieldError.NONE,
                        doesConfirmationMatch = (isConfirmationValid && viewModel.state.value.doesNewPasswordMeetRequirements)
                    )
                }
                return Unit
            }
            7 -> {
                // Resolves arg through the lookup and casts to ConfigValue?, so a null result
                // passes through while a value of another type throws ClassCastException.
                return (receiver as ConfigLookup).resolve(arg) as ConfigValue?
            }
            8 -> {
                // Reads straight from values instead of going through resolve.
                return (receiver as ConfigLookup).values.get(arg)
            }
            9 -> {
                // Delegates the test to the filter and returns its result as is.
                return (receiver as ConfigFilter).test(arg)
            }
            10 -> {
                // Accepts any argument, null included, without looking at it or at the receiver.
                return true
            }
            11 -> {
                // Resolves the key and expects an Int; a non-Int result fails the cast while null
                // passes through.
                return (receiver as ConfigLookup).resolve(arg) as Int?
            }
            12 -> {
                // Same lookup and cast as case 11.
                return (receiver as ConfigLookup).resolve(arg) as Int?
            }
            // All phone handling for contact info lives in onPhoneNumberChanged; this branch only
            // forwards the value.
            13 -> {
                (receiver as ContactInfoViewModel).onPhoneNumberChanged(arg as TextFieldValue)
                return Unit
            }
            14 -> {
                val newSelectedFavLocation = arg as RestaurantDisplayModel
                val viewModel = receiver as NearbyLocationsViewModel
                // The store number links three sources: the display model passed in, the available
                // and unavailable lists of a LocationsFound state, and the view model's full
                // restaurants list, matched by storeNo.
                val updatedSelectedLocationId = newSelectedFavLocation.storeNumber
                viewModel.uiState.update { state ->
                    // Get the full version of the model, looking at available restaurants first
                    val locationState = state.locationsState
                    // If the state is not LocationsFound or neither list holds the store,
                    // favoriteLocation becomes null. For example a store listed only in
                    // unavailableRestaurants is found by the second lookup after the first returns
                    // null.
                    val selectedLocation = (if (locationState is LocationsFound) locationState.availableRestaurants?.find { it.storeNumber == updatedSelectedLocationId } else null) ?:
                    (if (locationState is LocationsFound) locationState.unavailableRestaurants?.find { it.storeNumber == updatedSelectedLocationId } else null)
                    // Remember the full restaurant for the selected store
                    viewModel.selectedRestaurant = viewModel.restaurants.find { it.storeNo == updatedSelectedLocationId }
                    // Update the display model for favorite location to update the UI.
                    state.copy(
                        favoriteLocation = selectedLocation
                    )
                }

                return Unit
            }
            15 -> {
                val searchLocation = arg as EditFavoriteLocationBase
                val viewModel = receiver as NearbyLocationsViewModel
                // Removes every entry whose title matches the given item, so all entries with that
                // title disappear together.
                viewModel.restaurantsState.update { state ->
                    state.filterNot { it.title == searchLocation.title }
                }
                return Unit
            }
            16 -> {
                val event = arg as DineInSearchResultEvent
                val fragment = receiver as DineInSearchResultsFragment

                // Each branch that acts dismisses the event first so it is not handled again;
                // ErrorState takes no action here.
                when(event) {
                    is ErrorState -> {}
                    CartCreated -> {
                        fragment.viewModel.dismissEvent(event)
                        // Tell the dashboard a dine-in cart was created
                        FragmentResults.publish(BundleFactory.create(), fragment, "DineInCartCreated")
                        // popBackStack with inclusive false returns to the dashboard destination
                        // and keeps it on the stack.
                        NavControllerFinder.of(fragment).popBackStack(R.id.dashboardFragment, false)
                    }
                    is NewCartCreationConfirmationNeeded -> {
                        // The sheet's action delegate calls onNewCartCreationConfirmed with the
                        // model carried by the event, so the cart is only replaced once the user
                        // confirms.
                        fragment.viewModel.dismissEvent(event)
                        // Ask before changing the location of the current cart
                        val bottomSheetTwoActionDialog = TwoButtonBottomSheet(
                            actionDelegate = {
                                fragment.viewModel.onNewCartCreationConfirmed(event.model)
                            },
                            theme = fragment.getSelectedTheme.theme
                        ).apply {
                            // The four keys carry the title, subtitle and both button labels;
                            // title and subtitle come from bundleOf, and the button labels are
                            // added to the same bundle with putString.
                            arguments = bundleOf(
                                "titleKey" to fragment.getString(R.string.dispatch_restaurant_selection_change_location_title),
                                "subTitleKey" to fragment.getString(R.string.dispatch_restaurant_selection_change_location_subtitle)
                            ).apply {
                                putString(
                                    "primaryButtonKey", fragment.getString(
                                        R.string.dispatch_restaurant_selection_change_location_primary_button))
                                putString(
                                    "secondaryButtonKey", fragment.getString(
                                        R.string.dispatch_restaurant_selection_change_location_secondary_button))
                            }
                        }
                        // Shown through parentFragmentManager with a null tag.
                        bottomSheetTwoActionDialog.show(fragment.parentFragmentManager, null)
                    }
                    is LocationSearchRequested -> {
                        fragment.viewModel.dismissEvent(event)
                        // The search location carried by the event is handed to the find-location
                        // destination.
                        val action = DineInSearchResultsToFindLocationAction(event.searchLocation)
                        val navController = NavControllerFinder.of(fragment)
                        NavigationHelper.navigate(navController, action)
                    }
                }.let { }
                // Runs for every event type after the when, so ErrorState, which has no branch
                // action, is also dismissed.
                fragment.viewModel.dismissEvent(event)
                return Unit
            }
            17 -> {
                val event = arg as DineInSearchResultEvent
                val viewModel = receiver as DineInSearchResultsViewModel
                // Only removes the event; no navigation or UI happens on this path.
                viewModel.dismissEvent(event)
                return Unit
            }
            18 -> {
                val newSelection = arg as RestaurantDisplayModel
                val viewModel = receiver as DineInSearchResultsViewModel
                // Replaces the selection outright; no cart check happens here, unlike case 19.
                viewModel.mutableSelectedRestaurant.update { newSelection }
                return Unit
            }
            19 -> {
                val newSelection = arg as RestaurantDisplayModel
                val viewModel = receiver as DineInSearchResultsViewModel
                // An open cart with items needs confirmation before it is replaced
                val currentCart = viewModel.cartRepository.cartFlow.value
                // A null or empty cart skips confirmation. A cart with two items emits
                // NewCartCreationConfirmationNeeded, which case 16 turns into a bottom sheet,
                // while an empty cart starts cart creation at once in viewModelScope.
                if (currentCart != null && !currentCart.cart.isEmpty()) {
                    viewModel.addEvent(
                        NewCartCreationConfirmationNeeded(
                            newSelection
                        )
                    )
                } else {
                    viewModel.viewModelScope.launch {
                        viewModel.onNewCartCreationConfirmed(newSelection)
                    }
                }
                // Both flows are set to the new selection whether or not confirmation is still
                // pending.
                viewModel.selectedRestaurantFlow.value = newSelection
                viewModel.searchLocationFlow.value = newSelection

                return Unit
            }
            20 -> {
                val newValue = arg as TextFieldValue
                val viewModel = receiver as ProfileViewModel
                viewModel.mutableUiState.update {
                    // user!! requires a loaded profile; a null user throws NullPointerException
                    // inside update. The plain string goes to the user model while the
                    // TextFieldValue keeps cursor and selection for the field.
                    val updatedUser = it.user!!.copy(
                        firstName = newValue.annotatedString.text,
                    )
                    it.copy(
                        user = updatedUser,
                        firstName = newValue,
                        firstNameFieldState = FieldError.NONE,
                    )
                }
                return Unit
            }
            21 -> {
                val newValue = arg as TextFieldValue
                val viewModel = receiver as ProfileViewModel
                viewModel.mutableUiState.update {
                    // Same pattern as the first name: the user copy gets the text and the field
                    // state is reset to NONE.
                    val updatedUser = it.user!!.copy(
                        lastName = newValue.annotatedString.text,
                    )
                    it.copy(
                        user = updatedUser,
                        lastName = newValue,
                        lastNameFieldState = FieldError.NONE,
                    )
                }
                return Unit
            }
            22 -> {
                val newValue = arg as TextFieldValue
                val viewModel = receiver as ProfileViewModel
                // Only accepted phone input is applied
                val rawText = newValue.annotatedString.text
                // There is no separate allowance for empty input here, unlike case 2, so clearing
                // the field depends on isValidPhoneInput alone.
                val shouldUpdate = viewModel.inputValidator.isValidPhoneInput(rawText)
                if (shouldUpdate) {
                    viewModel.mutableUiState.update {
                        // The raw text, as typed, is stored as the user's phone number.
                        val updatedUser = it.user!!.copy(
                            phoneNumber = rawText,
                        )
                        it.copy(
                            user = updatedUser,
                            phoneNumber = newValue,
                            phoneFieldState = FieldError.NONE,
                        )
                    }
                }
                return Unit
            }
            23 -> {
                val newValue = arg as TextFieldValue
                val viewModel = receiver as ProfileViewModel
                viewModel.mutableUiState.update {
                    // No format check happens on edit; emailFieldState is reset to NONE for any
                    // text.
                    val updatedUser = it.user!!.copy(
                        emailAddress = newValue.annotatedString.text,
                    )
                    it.copy(
                        user = updatedUser,
                        email = newValue,
                        emailFieldState = FieldError.NONE,
                    )
                }
                return Unit
            }
            24 -> {
                val newValue = arg as TextFieldValue
                val viewModel = receiver as ProfileViewModel
                val rawText = newValue.annotatedString.text
                // The birthday field takes at most four digits
                val allChars = CharArray(rawText.length)
                rawText.forEachIndexed { index, char ->
                    allChars[index] = char
                }
                // Empty input passes, since all on an empty array is true. For example "0412" is
                // applied, while "04125" or "04a1" is rejected and leaves the state unchanged.
                val shouldUpdate = allChars.all { Character.isDigit(it) } && rawText.length <= 4
                if (shouldUpdate) {
                    viewModel.mutableUiState.update {
                        // The user model stores the text run through
                        // CaseDispatcher.formatBirthday, while the field keeps the raw
                        // TextFieldValue.
                        val updatedUser = it.user!!.copy(
                            birthday = CaseDispatcher.formatBirthday(rawText),
                        )
                        it.copy(
                            user = updatedUser,
                            birthday = newValue,
                            birthdayFieldState = FieldError.NONE,
                        )
                    }
                }
                return Unit
            }
            25 -> {
                val event = arg as RewardsDetailLabel
                val fragment = receiver as RewardsDetailFragment
                // Each label picks its UI reaction; RewardDetailDismissed and
                // RedeemableLocationEvent do nothing here.
                when (event) {
                    is RewardApplied -> {
                        // The primary action opens the menu through navigateToMenu.
                        val bottomSheetTwoActionDialog = TwoButtonBottomSheet(
                            theme = fragment.getSelectedTheme.theme,
                            actionDelegate = { fragment.navigateToMenu() }
                        )
                        bottomSheetTwoActionDialog.arguments =
                            bundleOf("titleKey" to fragment.getString(R.string.rewards_make_sure_to_add_an_eligible_item_to_your_bag),
                                "subTitleKey" to fragment.getString(R.string.rewards_weve_applied_your_reward)).also {
                                it.putString(
                                    "primaryButtonKey",
                                    fragment.getString(R.string.rewards_go_to_menu)
                                )
                                it.putString(
                                    "secondaryButtonKey",
                                    fragment.getString(R.string.widget_dismiss)
                                )
                            }
                        // Shown through childFragmentManager under a fixed tag, unlike the dine-in
                        // sheet in case 16.
                        bottomSheetTwoActionDialog.show(
                            fragment.childFragmentManager,
                            "ComposeTwoButtonBottomSheet"
                        )
                    }
                    is RewardAlreadyApplied -> {
                        // The redeemable is captured so the confirm action passes this reward to
                        // replaceUserReward.
                        val redeemable = event.redeemable
                        val bottomSheetTwoActionDialog = TwoButtonBottomSheet(
                            theme = fragment.getSelectedTheme.theme,
                            actionDelegate = {
                                fragment.detailViewModel.replaceUserReward(redeemable)
                            }
                        )
                        bottomSheetTwoActionDialog.arguments =
                            bundleOf("titleKey" to fragment.getString(R.string.rewards_replace_your_discount),
                                "subTitleKey" to fragment.getString(R.string.rewards_you_already_have_a_reward)).also {
                                it.putString(
                                    "primaryButtonKey",
                                    fragment.getString(R.string.rewards_replace)
                                )
                                it.putString(
                                    "secondaryButtonKey",
                                    fragment.getString(R.string.widget_cancel)
                                )
                            }
                        bottomSheetTwoActionDialog.show(
                            fragment.childFragmentManager,
                            "ComposeTwoButtonBottomSheet"
                        )
                    }
                    is RewardAppliedNoCart -> {
                        // With no cart, the user is sent to find a location, passing RewardDetail
                        // as the search type together with a true flag.
                        val action =
                            ActionGlobalFindLocationNavigation(
                                FindLocationMapSearchType.RewardDetail, true
                            )
                        val navController = NavControllerFinder.of(fragment)
                        NavigationHelper.navigate(navController, action)
                    }

                    is RewardDetailDismissed -> {}
                    is RedeemableLocationEvent -> {}
                }.let { }
                // Every label is posted back to detailViewModel, including those that showed a
                // sheet or navigated.
                fragment.detailViewModel.postEvent(event)
                return Unit
            }
            // Turns a hardware key event into either a committed character or a key-binding
            // action, and returns true only when one of them was applied.
            26 -> {
                val event = arg as KeyEvent
                val keyEvent = event.nativeKeyEvent
                val processor = this.receiver as KeyEventProcessor
                val selectionState = processor.selectionState
                val enabled = processor.enabled

                // Only a key-down with a non-control Unicode character can produce text; key-up
                // events, and key-downs with no printable character, go to the binding check
                // below.
                val textInput: CommitTextCommand? = if (keyEvent.action == android.view.KeyEvent.ACTION_DOWN && !Character.isISOControl(keyEvent.unicodeChar)) {
                    val deadKeyState = processor.deadKeyState
                    val ch = keyEvent.unicodeChar
                    val codePoint: Int? = if ((ch and KeyCharacterMap.COMBINING_ACCENT) != 0) {
                        // Dead key: remember the accent and wait for the next key
                        deadKeyState.pending = ch and KeyCharacterMap.COMBINING_ACCENT_MASK
                        null
                    } else {
                        // A pending accent is consumed by the next printable key, whether or not
                        // the two combine.
                        val dead = deadKeyState.pending
                        if (dead != null) {
                            deadKeyState.pending = null
                            // Emit the composed character, or the raw one when the accent doesn't combine
                            val composed = KeyCharacterMap.getDeadChar(dead, ch)
                            // For example an acute accent followed by e yields é, while an accent
                            // followed by a key it cannot combine with emits only the second key
                            // and drops the accent.
                            if (composed == 0) ch else composed
                        } else {
                            ch
                        }
                    }
                    if (codePoint != null) {
                        // appendCodePoint writes characters outside the Basic Multilingual Plane
                        // as surrogate pairs; new cursor position 1 puts the cursor after the
                        // inserted text.
                        CommitTextCommand(StringBuilder().appendCodePoint(codePoint).toString(), 1)
                    } else {
                        null
                    }
                } else {
                    null
                }

                var handled = false
                // When the field is disabled, a printable key returns false and is not tried
                // against the bindings, because the else-if is skipped.
                if (textInput != null) {
                    // Typed text is ignored while read-only
                    if (enabled) {
                        processor.commit(listOf(textInput))
                        selectionState.cachedPosition = null
                        handled = true
                    }
                } else if (event.type == KeyEventType.KeyDown) {
                    val binding = processor.keyMap.lookup(event)
                    // A null binding returns false; bindings marked requiresEnabled are skipped
                    // while disabled, and the others still run on a read-only field.
                    if (binding != null && (!binding.requiresEnabled || enabled)) {
                        var applied = true
                        // applyTo reports whether the binding acted, and that flag becomes the
                        // return value even when text and selection end up unchanged.
                        val execute: (PreparedSelection) -> Unit = { preparedSelection ->
                            applied = binding.applyTo(preparedSelection, processor)
                        }
                        val value = processor.value
                        // PreparedSelection starts from the current value and uses the offset
                        // mapping, the current text layout and the shared selection state.
                        val preparedSelection = PreparedSelection(value, processor.mapping, processor.fieldState.layout(), selectionState)
                        execute(preparedSelection)
                        // Report the edit only when text or selection changed
                        if (preparedSelection.selection != value.selection || preparedSelection.text != value.annotatedString) {
                            // value.copy replaces only text and selection, so the composition of
                            // the old value carries over to onValueChange.
                            processor.onValueChange(value.copy(preparedSelection.text, preparedSelection.selection))
                        }
                        // A snapshot is forced after every matched binding, changed or not; with a
                        // null editHistory nothing is recorded.
                        processor.editHistory?.forceSnapshot = true
                        handled = applied
                    }
                }
                return handled
            }
            27 -> {
                // FixedTipOption passes through unchanged, while OtherTipOption gets
                // validationError recomputed from its current text, so an invalid custom amount is
                // still selected but flagged. The when has no else, so a new TipOption subtype
                // must be added to it.
                val option = arg as TipOption
                val viewModel = receiver as TipsViewModel
                // If this is an other option, validate the pending custom tip, before change state
                val pendingValidated: TipOption = when (option) {
                    is FixedTipOption -> option
                    is OtherTipOption -> option.copy(validationError = !isValidTipAmount(option.amount.annotatedString.text))
                }
                // Propagate this update and validation if invalid
                viewModel.viewModelStateFlow.update { oldState ->
                    oldState.copy(selectedTipOption = pendingValidated)
                }
                return Unit
            }
            28 -> {
                val selectedTip = arg as SuggestedTip
                val viewModel = receiver as TipsViewModel
                // Propagate this update
                viewModel.suggestedTipsFlow.update { currentTips ->
                    currentTips.filter {
                        // Removes every suggestion sharing the selected key, so the chosen
                        // suggestion leaves the list.
                        it.key != selectedTip.key
                    }
                }
                return Unit
            }
            else -> {
                // Reached by every caseId not matched above, so the argument must be a
                // TextFieldValue and the receiver a DeliveryFeeDisclaimerViewModel.
                val newValue = arg as TextFieldValue
                val viewModel = receiver as DeliveryFeeDisclaimerViewModel
                // Input longer than this is rejected and the previous value is kept
                val checkedLen = 100
                // A 100-character entry is accepted and a 101-character one keeps the previous
                // value; the length counts UTF-16 chars of the plain text.
                viewModel.feeFlow.value = newValue.takeIf {
                    it.annotatedString.text.length <= checkedLen
                } ?: viewModel.feeFlow.value
                return Unit
            }
        }
    }

}
