/*
 * Continues the splash once the intro ends. It starts two endless, opposite sparkle rotations and
 * then moves on to app initialization. Initialization starts at once if onboarding is complete or
 * fine location is granted. Otherwise the permission dialog is shown, and the activity's launcher
 * callback triggers the same initialization.
 */
package com.selnonex.dairyqueen

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorSet
import android.content.pm.PackageManager
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import com.selnonex.dairyqueen.production.R
import hl.LocationPermissionDialogs
import kotlinx.coroutines.launch
import ve.OnNegative
import ve.OnPositive

class LoadingAnimatorListener(
    private val animators: LoadingActivity.LoadingAnimators,
    private val activity: LoadingActivity
) : Animator.AnimatorListener {

    override fun onAnimationEnd(animator: Animator) {
        val animatorSet = AnimatorSet()
        val rotationAnimator = LoadingActivity.LoadingAnimators.createRotationAnimator(
            60.0f,
            420.0f,
            1,
            animators.smallSparkles
        )
        // Each cycle turns the small sparkles 360° clockwise (from 60 to 420) over 120 s. A repeat
        // count of -1 is ValueAnimator.INFINITE.
        rotationAnimator.setDuration(120000L)
        rotationAnimator.setRepeatCount(-1)
        val rotationAnimator2 = LoadingActivity.LoadingAnimators.createRotationAnimator(
            120.0f,
            -240.0f,
            1,
            animators.bigSparkles
        )
        // The big sparkles turn 360° the other way (from 120 to -240) at the same rate.
        rotationAnimator2.setDuration(120000L)
        rotationAnimator2.setRepeatCount(-1)
        animatorSet.playTogether(rotationAnimator, rotationAnimator2)
        // The interpolator applies within each cycle, so every 120 s turn eases out.
        animatorSet.setInterpolator(DecelerateInterpolator())
        animatorSet.start()
        // Either condition alone skips the dialog, and the early return keeps the dialog from also
        // showing.
        if (activity.viewModel.hasCompletedOnboarding || ContextCompat.checkSelfPermission(
                activity, Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val loadingActivityViewModel = activity.viewModel
            loadingActivityViewModel.viewModelScope.launch {
                loadingActivityViewModel.initializeAppStateFromOnboarding()
            }
            return
        }
        // The launcher passed here is the one whose result starts initialization.
        LocationPermissionDialogs.show(
            activity,
            activity.permissionLauncher,
            null,
            R.string.location_permission_explanation,
            R.string.widget_cancel,
            R.string.widget_okay,
            OnPositive(activity),
            OnNegative(activity)
        )
    }

    override fun onAnimationCancel(animator: Animator) {}

    override fun onAnimationRepeat(animator: Animator) {}

    override fun onAnimationStart(animator: Animator) {}
}
