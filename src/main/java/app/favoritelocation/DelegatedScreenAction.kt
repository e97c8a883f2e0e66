/*
 * Bundles many small screen callbacks into one no-argument function object. The case index given
 * at construction picks which branch invoke runs, and that branch casts the stored receiver to the
 * screen, view model or holder it needs, so pairing an index with the wrong receiver type throws
 * ClassCastException when invoked. Branches update view model state flows, append one-shot events
 * with fresh ids, navigate, open URLs, show a bottom sheet or launch suspend work in
 * viewModelScope. Cases 10 to 12 return a Boolean thread check, and every other case returns Unit.
 */
package app.favoritelocation

import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEventType
import app.analytics.FanReferredEvent
import app.ui.deals.NavigationIntents
import app.extensions.UrlOpeners
import app.extensions.findNavController
import app.focus.FavoriteLocationRequired
import app.focus.ProfileViewModel
import app.focus.UserNotLoaded
import app.focus.ValidationFailed
import app.dinein.search.DineInSearchResultsViewModel
import app.locationsearch.DismissSearchEvent
import app.renlavik.MyDqState
import app.renlavik.MyDqStateHolder
import app.di2.ActionGlobalFindLocationNavigation
import app.netstate.Insights
import app.permissions.PermissionRequest
import app.referral.ReferralProfileViewModel
import app.results.FragmentResults
import app.rewards.ui.RewardsDetailViewModel
import app.signin.SignInNavigationBottomSheetFragment
import app.tips.InvalidTipAmount
import app.tips.TipsViewModel
import app.utils.ValidateUserForm
import app.utils.requestPermissions
import app.utils.safeNavigate
import app.utils.safeNavigateTo
import app.validation.ValidationResult
import com.selnonex.dairyqueen.common.domain.restaurants.SearchLocation
import com.selnonex.dairyqueen.features.checkout.edittip.EditTipFragment
import com.selnonex.dairyqueen.features.dispatch.details.DispatchDetailsFragment
import com.selnonex.dairyqueen.features.findalocation.map.FindLocationMapSearchType
import com.selnonex.dairyqueen.features.mydq.editfavoritelocation.EditFavoriteLocationFragment
import com.selnonex.dairyqueen.features.mydq.editprofile.EditProfileScreenFragment
import com.selnonex.dairyqueen.features.rewards.RewardsGuestFragment
import com.selnonex.dairyqueen.features.rewards.about.RewardsAboutFragment
import com.selnonex.dairyqueen.production.R
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DelegatedScreenAction(
    private val caseIndex: Int,
    private val receiver: Any,
) : Function0<Any> {
    override fun invoke(): Any {
        // Indexes 0 to 28 each have a branch, and some share one; any other value, including a
        // negative one, falls to the else branch and needs a DispatchDetailsFragment receiver.
        when (caseIndex) {
            0 -> {
                val viewModel = receiver as NearbyLocationsViewModel
                val restaurant = viewModel.selectedRestaurant
                val events = viewModel.events
                // With no selected restaurant, NoLocationSelected is appended instead of
                // SelectLocation; in both paths the event gets the next generator id before the
                // list update, so the appended entry carries that id.
                if (restaurant == null) {
                    val id = viewModel.idGenerator.nextId()
                    val event = NoLocationSelected
                    event.id = id
                    events.update { it + event }
                } else {
                    val event = SelectLocation(restaurant)
                    event.id = viewModel.idGenerator.nextId()
                    events.update { it + event }
                }
            }
            1 -> {
                val fragment = receiver as EditFavoriteLocationFragment
                var context = fragment.context
                // Default labels are resolved first, then replaced by the location-specific ones.
                var string = context?.getString(R.string.rationale_ask)
                var string2 = context?.getString(android.R.string.ok)
                var string3 = context?.getString(android.R.string.cancel)
                // Only fine location is requested; the request built below carries this array
                // together with the rationale and button labels and is handed whole to
                // requestPermissions.
                var permissionArray = arrayOf<String>(
                    "android.permission.ACCESS_FINE_LOCATION"
                )
                string = context?.getString(R.string.find_location_location_services_unavailable_rationale)
                string2 = context?.getString(R.string.widget_settings)
                string3 = context?.getString(R.string.widget_cancel)
                val request = PermissionRequest()
                request.permissions = permissionArray
                request.rationale = string
                request.positiveButtonText = string2
                request.negativeButtonText = string3
                fragment.requestPermissions(request)
            }
            2 -> {
                val fragment = receiver as RewardsGuestFragment
                // Shown through the fragment's child fragment manager, so the sheet belongs to
                // this fragment rather than the activity, and tagged with its class name so it can
                // be looked up.
                SignInNavigationBottomSheetFragment()
                    .show(
                        fragment.childFragmentManager,
                        "SignInNavigationBottomSheetFragment",
                    )
            }
            3 -> {
                val viewModel = receiver as DineInSearchResultsViewModel
                viewModel.addEvent(
                    DismissSearchEvent(
                        viewModel.searchLocationState.value as SearchLocation,
                    ),
                )
            }
            4 -> {
                val viewModel = receiver as DineInSearchResultsViewModel
                (viewModel.viewModelScope).launch {
                    viewModel.loadingState()
                }
            }
            // Indexes 5 and 6 behave identically, going through the activity's back dispatcher so
            // any enabled back callbacks run before the default back handling.
            5, 6 -> {
                val fragment = receiver as RewardsAboutFragment
                val activity = fragment.requireActivity()
                activity.onBackPressedDispatcher.onBackPressed()
            }
            7 -> {
                val fragment = receiver as RewardsAboutFragment
                // The URL is read at press time from the repository's current analytics value, so
                // it reflects whatever is loaded at that moment.
                val url = fragment.repository
                    .value
                    .analytics
                    .value
                    .url
                val activity = fragment.requireActivity()
                UrlOpeners.openUrl(activity, url)
            }
            8 -> {
                val fragment = receiver as RewardsAboutFragment
                val navigation = fragment.findNavController()
                navigation.safeNavigate(R.id.action_global_dashboardFragment)
            }
            9 -> {
                val fragment = receiver as RewardsAboutFragment
                val navigation = fragment.findNavController()
                navigation.safeNavigateTo(
                    ActionGlobalFindLocationNavigation(
                        FindLocationMapSearchType.RewardDetail,
                        true,
                    ),
                )
            }
            10 -> {
                receiver as qo.c_2
                // Returns true only on threads whose name starts with this prefix; the receiver
                // cast just checks the receiver's type and its value is not used.
                return Thread.currentThread().name.startsWith("Firebase Background Thread #")
            }
            11 -> {
                receiver as qo.c_2
                return Thread.currentThread().name.startsWith("Firebase Blocking Thread #")
            }
            12 -> {
                receiver as qo.c_2
                // True on any thread other than the main looper's, so a call from the UI thread
                // returns false.
                return !Looper.getMainLooper()
                    .isCurrentThread()
            }
            13 -> {
                val fragment = receiver as EditProfileScreenFragment
                fragment.profileViewModel.clearState()
                fragment.findNavController().popBackStack()
            }
            14 -> {
                val viewModel = receiver as ProfileViewModel
                viewModel.clearState()
            }
            15 -> {
                val fragment = receiver as EditProfileScreenFragment
                val url = fragment.profileViewModel.state.value.email
                val activity = fragment.requireActivity()
                UrlOpeners.openUrl(activity, url)
            }
            16 -> {
                val viewModel = receiver as ProfileViewModel
                // Every profile field has to be valid before the profile is saved.
                val result: Boolean? = if (viewModel.uiState.value.user == null) {
                    null
                } else {
                    val emailResult = ValidateUserForm.validateEmail(
                        viewModel.uiState.value.user!!.emailAddress,
                    )
                    val firstNameResult = ValidateUserForm.validateRequired(
                        viewModel.uiState.value.user!!.firstName,
                    )
                    val lastNameResult = ValidateUserForm.validateRequired(
                        viewModel.uiState.value.user!!.lastName,
                    )
                    val phoneNumberResult = ValidateUserForm.validatePhone(
                        viewModel.uiState.value.user!!.phoneNumber,
                    )
                    val birthdayResult = ValidateUserForm.validateBirthday(
                        viewModel.uiState.value.user!!.birthday,
                    )
                    val favoriteLocationResult = ValidateUserForm.validateRequired(
                        viewModel.uiState.value.user!!.favoriteLocation,
                    )
                    val valid = ValidationResult.VALID
                    if (emailResult == valid && firstNameResult == valid && lastNameResult == valid &&
                        phoneNumberResult == valid && birthdayResult == valid && favoriteLocationResult == valid
                    ) {
                        true
                    } else {
                        // Only five field results are written to the UI state; the favorite
                        // location result is reported as an event instead. For example, an invalid
                        // phone alone sets phoneNumberValidation to its failing result, leaves the
                        // other four VALID, and then ValidationFailed is sent.
                        viewModel.mutableUiState.update {
                            it.copy(
                                firstNameValidation = firstNameResult,
                                lastNameValidation = lastNameResult,
                                phoneNumberValidation = phoneNumberResult,
                                emailValidation = emailResult,
                                birthdayValidation = birthdayResult,
                            )
                        }
                        // With a missing favorite location, FavoriteLocationRequired is sent here
                        // and ValidationFailed follows from the when below, so listeners receive
                        // both, in that order.
                        if (favoriteLocationResult != ValidationResult.VALID) {
                            viewModel.sendEvent(FavoriteLocationRequired)
                        }
                        false
                    }
                }
                when (result) {
                    true -> {
                        // The loading indicator is shown synchronously before the save coroutine
                        // is launched, so it is already showing when saveProfile starts.
                        viewModel.showLoading()
                        viewModel.viewModelScope.launch {
                            viewModel.saveProfile()
                        }
                    }
                    false -> viewModel.sendEvent(ValidationFailed)
                    null -> viewModel.sendEvent(UserNotLoaded)
                }
            }
            17 -> {
                val holder = receiver as MyDqStateHolder
                val state = holder.state
                state.setValue(MyDqState.Loaded)
            }
            18 -> {
                val fragment = receiver as EditProfileScreenFragment
                val bundle = NavigationIntents.bundle()
                // The bundle is posted under the key editProfileLoadError before the pop, so a
                // listener on the previous screen has to use that exact key to receive it.
                FragmentResults.postResult(
                    bundle,
                    fragment,
                    "editProfileLoadError",
                )
                fragment.findNavController().popBackStack()
            }
            19 -> {
                val fragment = receiver as EditProfileScreenFragment
                val navigation = fragment.findNavController()
                navigation.safeNavigate(R.id.action_editProfileScreenFragment_to_editFavoriteLocationFragment)
            }
            20 -> {
                val viewModel = receiver as ProfileViewModel
                // Precondition: a loaded user, since user!! throws otherwise. The flag is flipped
                // on both the user copy and the state so the two stay equal; optInChanged also
                // flips, so toggling twice returns it to its start, e.g. false, true, false.
                viewModel.mutableUiState.update { state ->
                    val optIn = !state.emailOptIn
                    val user = state.user!!
                    state.copy(
                        user = user.copy(emailOptIn = optIn),
                        emailOptIn = optIn,
                        optInChanged = !state.optInChanged,
                    )
                }
            }
            21 -> {
                val viewModel = receiver as ProfileViewModel
                viewModel.mutableUiState.update { it.copy(showBottomSheet = true) }
            }
            // Indexes 22 and 24 share this branch, as do 23 and 25 below; redeeming runs in
            // viewModelScope, while refreshReward is called directly on the caller's thread.
            22, 24 -> {
                val viewModel = receiver as RewardsDetailViewModel
                (viewModel.viewModelScope).launch {
                    viewModel.redeemReward()
                }
            }
            23, 25 -> {
                val viewModel = receiver as RewardsDetailViewModel
                viewModel.refreshReward()
            }
            26 -> {
                val tracker = (receiver as ReferralProfileViewModel).tracker
                // Any Throwable from tracking is caught and logged with the FAN_REFERRED type, so
                // an analytics failure never propagates out of invoke.
                try {
                    val analytics2Event = FanReferredEvent()
                    tracker.eventSink.track(analytics2Event)
                } catch (e: Throwable) {
                    Insights.logFailure(e, AnalyticsEventType.FAN_REFERRED)
                }
            }
            27 -> {
                val fragment = receiver as EditTipFragment
                fragment.findNavController().popBackStack()
            }
            28 -> {
                val viewModel = receiver as TipsViewModel
                val state = viewModel.viewModelStateFlow
                val value = state.value.selectedTipOption
                // Parsing comes before isSubmitting is set, so an unparseable tip never marks the
                // screen as submitting; the catch still resets isSubmitting to false and appends
                // InvalidTipAmount with a fresh id.
                try {
                    val big = TipsViewModel.toBigDecimal(value)
                    state.update { it.copy(isSubmitting = true) }
                    (viewModel.viewModelScope).launch {
                        viewModel.submitTip(big)
                    }
                } catch (numberFormatException: NumberFormatException) {
                    val id = viewModel.analytics.nextId()
                    val event = InvalidTipAmount
                    event.id = id
                    viewModel.suggestedTipsState.update { it + event }
                    state.update { it.copy(isSubmitting = false) }
                }
            }
            else -> {
                val fragment = receiver as DispatchDetailsFragment
                // Pops back to dispatchLocationSearchFragment inclusively, so that destination is
                // removed along with everything above it.
                fragment.findNavController().popBackStack(
                    R.id.dispatchLocationSearchFragment,
                    true,
                )
            }
        }
        // Every branch except the Boolean thread checks reaches this line, which is why the
        // declared result type is Any rather than Unit.
        return Unit
    }
}
