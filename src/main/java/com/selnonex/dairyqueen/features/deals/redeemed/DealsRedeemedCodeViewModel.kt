/*
 * Tracks the countdown for a redeemed deal: the reward being timed in countdownState, the
 * displayed time in countdownText, and a CountDownTimer held in countDownTimer.
 */
package com.selnonex.dairyqueen.features.deals.redeemed

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import preferences.SharedPreferenceManager
import repositories.RestaurantRepository
import repositories.UserRepository
import rewards.Reward
import viewstate.ActivityViewState
import livedata.SingleLiveEvent
import base.BaseViewModel

class DealsRedeemedCodeViewModel(
    activityViewState: SingleLiveEvent<ActivityViewState>,
    private val restaurantRepository: RestaurantRepository,
    private val sharedPreferenceManager: SharedPreferenceManager,
    private val userRepository: UserRepository
): BaseViewModel(activityViewState) {

    var countdownState = MutableLiveData<Reward>()
    var countDownTimer: CountDownTimer? = null
    var countdownText = MutableLiveData<String>()

    /**
     * Cancels the timer before dropping the reference so it stops ticking, then clears the reward
     * and shows zero time; setValue requires the main thread.
     */
    fun resetCountdown() {
        countDownTimer?.cancel()
        countDownTimer = null
        countdownState.setValue(null)
        countdownText.setValue("00:00")
    }
}
