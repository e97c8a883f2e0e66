/*
 * Manages the app feedback form. On construction it loads the current user profile in a coroutine
 * and emits one Prefill, or EmptyPrefill when there is no profile or the fetch throws. The view
 * writes the form values into plain mutable properties. selectRating records the rating and picks
 * a navigation step for it. The nested sealed classes are the values carried by the LiveData
 * fields.
 */
package com.selnonex.dairyqueen.features.mydq.appfeedback

import android.telephony.PhoneNumberUtils
import androidx.lifecycle.MutableLiveData
import ap.Logger
import cg.AppFeedbackRepository
import cg.UserRepository
import cm.ViewModelScopes
import hg.LocaleHelper
import hg.ValidationError
import kotlinx.coroutines.launch
import qf.ActivityViewState
import sg.SingleLiveEvent
import ye.BaseViewModel
import java.util.Locale

internal class AppFeedbackViewModel(
    activityViewState: SingleLiveEvent<ActivityViewState>,
    private val userRepository: UserRepository,
    private val appFeedbackRepository: AppFeedbackRepository,
    private val localeHelper: LocaleHelper,
) : BaseViewModel(activityViewState) {
    /**
     * These stay null until the profile loads or the view writes them.
     */
    var fullName: String? = null
    var phoneNumber: String? = null
    var emailAddress: String? = null
    var rating: Int? = null
    var comments: String? = null
    val prefill: MutableLiveData<Prefill> = MutableLiveData()
    val navigation: MutableLiveData<Navigation> = MutableLiveData()
    /**
     * Starts as Valid, so observers see a valid form before any check runs.
     */
    val validation: MutableLiveData<ValidationState> = MutableLiveData(ValidationState.Valid)
    val events: SingleLiveEvent<Event> = SingleLiveEvent()

    init {
        ViewModelScopes.scopeOf(this).launch {
            // runCatching sends any exception from fetchUser to the failure branch, so a failed
            // fetch still yields a prefill.
            runCatching { userRepository.fetchUser(false) }
                .onSuccess { userProfile ->
                    if (userProfile != null) {
                        // These are set for every loaded profile, including the
                        // placeholder-address case, so emailAddress keeps the account's address
                        // even when the prefill leaves it out.
                        fullName = userProfile.fullName
                        phoneNumber = userProfile.phoneNumber
                        emailAddress = userProfile.emailAddress
                        // formatNumber returns null when it cannot format the number, and then the
                        // raw number is kept; a profile with no phone number gets an empty phone
                        // number in the prefill.
                        val formattedPhone = phoneNumber?.let {
                            PhoneNumberUtils.formatNumber(
                                it,
                                Locale.getDefault().country,
                            )
                        } ?: phoneNumber.orEmpty()

                        // Accounts created through Facebook carry a placeholder e-mail address
                        prefill.setValue(
                            if (userProfile.emailAddress.endsWith("fb.punchh.com")) {
                                // The address is not passed, so the form does not show the
                                // placeholder.
                                Prefill.FacebookUser(
                                    fullName = userProfile.fullName,
                                    phoneNumber = formattedPhone,
                                )
                            } else {
                                Prefill.User(
                                    fullName = userProfile.fullName,
                                    phoneNumber = formattedPhone,
                                    emailAddress = userProfile.emailAddress,
                                )
                            }
                        )
                    } else {
                        prefill.setValue(Prefill.EmptyPrefill)
                    }
                }
                .onFailure {
                    // EmptyPrefill is emitted before the error is logged, so the view is not left
                    // waiting for a prefill.
                    prefill.setValue(Prefill.EmptyPrefill)
                    Logger.error(it)
                }
        }
    }

    fun selectRating(newRating: Int) {
        // The rating is stored even when it is out of range, but only 1 to 5 map to a step: 3
        // gives Step3, while 0 or 6 give null and skip the navigation call.
        rating = newRating
        when (newRating) {
            1 -> Navigation.Step1
            2 -> Navigation.Step2
            3 -> Navigation.Step3
            4 -> Navigation.Step4
            5 -> Navigation.Step5
            else -> null
        }?.let(navigation::j)
    }

    sealed class Event {
        object Close : Event()
    }

    sealed class Prefill {
        object EmptyPrefill : Prefill()

        data class User(
            val fullName: String,
            val phoneNumber: String?,
            val emailAddress: String,
        ) : Prefill()

        data class FacebookUser(
            val fullName: String,
            val phoneNumber: String?,
            val emailAddress: String = "",
        ) : Prefill()
    }

    sealed class Navigation {
        object Step1 : Navigation()
        object Step2 : Navigation()
        object Step3 : Navigation()
        object Step4 : Navigation()
        object Step5 : Navigation()
    }

    sealed class ValidationState {
        object Valid : ValidationState()

        data class InvalidAuthenticated(
            val ratingError: Boolean,
            val appFeedbackError: ValidationError,
        ) : ValidationState()

        data class InvalidGuest(
            val fullNameError: ValidationError,
            val phoneError: ValidationError,
            val emailError: ValidationError,
            val ratingError: Boolean,
            val appFeedbackError: ValidationError,
        ) : ValidationState()
    }
}
