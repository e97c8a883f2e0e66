/*
 * Drives the loading screen's startup work. initializeAppStateFromOnboarding launches a coroutine
 * that fetches the profile, applies its locale, syncs user state and creates either a user cart or
 * a guest cart, then publishes a navigation event for the activity to observe. On any failure it
 * sends the user to onboarding instead, and sets the shared activity state to Ready so the screen
 * stops waiting. The guest and onboarding flags are read once at construction, so later changes to
 * the profile or preferences do not update them.
 */
package com.selnonex.dairyqueen

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import activitystate.ActivityViewState
import repository.AppConfigRepository
import viewmodel.BaseViewModel
import crash.CrashReporter
import cart.CreateCart
import upgrade.ForceUpgradeConfig
import locale.LocaleUseCase
import logging.Logger
import remoteconfig.RemoteConfigService
import preferences.SharedPreferenceManager
import events.SingleLiveEvent
import repository.UserRepository
import kotlinx.coroutines.launch

internal class LoadingActivityViewModel(
    activityViewState: SingleLiveEvent<ActivityViewState>,
    private val userRepository: UserRepository,
    private val appConfigRepository: AppConfigRepository,
    private val sharedPreferenceManager: SharedPreferenceManager,
    private val createCart: CreateCart,
    private val localeUseCase: LocaleUseCase,
    private val remoteConfigService: RemoteConfigService
) : BaseViewModel(activityViewState) {
    /**
     * Captured once when the view model is built: it is true when no profile is loaded at that
     * moment, and it does not follow later profile changes.
     */
    private val isGuest = userRepository.userProfile.value == null
    val hasCompletedOnboarding = sharedPreferenceManager.hasCompletedOnboarding()
    val viewState = MutableLiveData<ViewState>()

    val navigationEvents = MutableLiveData<NavigationEvent>()



    /**
     * Fetches the user profile, applies its locale, syncs the user state and creates a cart
     * for the user (or a guest cart), then navigates home. Any failure navigates back to
     * onboarding and is logged and reported.
     */
    fun initializeAppStateFromOnboarding() {
        // Runs in viewModelScope, so the work is cancelled if the view model is cleared before it
        // finishes.
        viewModelScope.launch {
            try {
                val userProfile = userRepository.fetchUserProfile(true)
                localeUseCase.applyLocale(userProfile)
                userRepository.syncUserState(false)

                // A null profile from the fetch is treated as a guest and gets a guest cart.
                if (userProfile != null) {
                    createCart.createForUser(userProfile)
                } else {
                    createCart.createGuestCart()
                }

                navigationEvents.value = NavigationEvent.NavigateHome
            } catch (t: Throwable) {
                navigationEvents.value = NavigationEvent.NavigateOnboarding
                // Ready is set so the activity leaves its loading state even though startup
                // failed.
                activityViewState.value = ActivityViewState.Ready
                Logger.logError(t)
                CrashReporter.getInstance().recordException(t)
            }
        }
    }


    sealed class NavigationEvent {
        object NavigateOnboarding : NavigationEvent()
        object NavigateHome : NavigationEvent()
    }

    /**
     * These are the states viewState can carry; ForceUpgrade carries a ForceUpgradeConfig with it.
     */
    sealed class ViewState {
        object Idle : ViewState()
        object Ready : ViewState()
        data class ForceUpgrade(
            val forceUpgradeConfig: ForceUpgradeConfig
        ) : ViewState()
        object Offline : ViewState()
    }
}
