/*
 * Runs the launch splash. It inflates the loading layout and plays a two-stage intro animation,
 * and when that ends it hands off to LoadingAnimatorListener. The view model's view state and
 * launch events are observed for the activity's lifetime. Each start and each new intent starts a
 * Session that reports to the same RadarListener.
 */
package com.selnonex.dairyqueen

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.animation.AnticipateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.selnonex.dairyqueen.production.R
import d9.RadarListener
import ik.Session
import kotlinx.coroutines.launch
import tg.LoadingBinding
import ve.LoadingBaseActivity
import ve.SparkleUpdateListener
import ve.ViewStateObserver
import ve.NavigationObserver

class LoadingActivity : LoadingBaseActivity() {
    /**
     * Assigned in onCreate. The end listener reads it, which works only because the animation ends
     * after onCreate has run.
     */
    lateinit var viewModel: LoadingActivityViewModel

    /**
     * Registering in a property initializer puts registration before the activity starts, as the
     * result API requires. The grant result is ignored, so initialization runs either way.
     */
    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            onPermissionsCheckFinished()
        }

    private fun onPermissionsCheckFinished() {
        viewModel.viewModelScope.launch {
            viewModel.initializeAppStateFromOnboarding()
        }
    }

    /**
     * Only the two sparkle views are kept as properties, so the end listener can keep rotating
     * them.
     */
    class LoadingAnimators(
        logo: View,
        logoShape: View,
        val smallSparkles: View,
        val bigSparkles: View,
        metrics: DisplayMetrics
    ) {
        companion object {
            fun createRotationAnimator(from: Float, to: Float, repeatMode: Int, view: View): ObjectAnimator {
                val animator = ObjectAnimator.ofFloat(view, "rotation", from, to)
                // Repeat mode 1 is ValueAnimator.RESTART. It takes effect only once a repeat count
                // is set, as the end listener does.
                animator.repeatMode = repeatMode
                return animator
            }

            fun createFloatAnimator(view: View, from: Float, to: Float, interpolator: Interpolator?): ValueAnimator {
                val animator = ValueAnimator.ofFloat(from, to)
                animator.addUpdateListener(SparkleUpdateListener(view))
                if (interpolator != null) {
                    animator.interpolator = interpolator
                }
                return animator
            }
        }
    }

    var deeplinkState: DeeplinkNavigationViewModel.DeeplinkState =
        DeeplinkNavigationViewModel.DeeplinkState.IdleState
    private val radarListener = RadarListener(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so it applies to every view created afterwards.
        setTheme(R.style.Theme_DairyQueen)
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)
            .get(LoadingActivityViewModel::class.java)
        val constraintLayout =
            layoutInflater.inflate(R.layout.activity_loading, null, false) as FrameLayout
        // Every view of the layout is required; a missing one fails before the content is shown
        fun missingView(id: Int): Nothing = throw NullPointerException(
            "Missing required view with ID: ".plus(constraintLayout.resources.getResourceName(id))
        )
        val bigSparkles =
            constraintLayout.findViewById<View>(R.id.bigSparkles) ?: missingView(R.id.bigSparkles)
        val blueLogoShape =
            constraintLayout.findViewById<View>(R.id.blueLogoShape) ?: missingView(R.id.blueLogoShape)
        val logo = constraintLayout.findViewById<View>(R.id.logo) ?: missingView(R.id.logo)
        val smallSparkles =
            constraintLayout.findViewById<View>(R.id.smallSparkles) ?: missingView(R.id.smallSparkles)
        val loadingBinding =
            LoadingBinding(constraintLayout, bigSparkles, blueLogoShape, logo, smallSparkles)
        setContentView(constraintLayout)
        val displayMetrics = resources.displayMetrics
        val loadingAnimators =
            LoadingAnimators(logo, blueLogoShape, smallSparkles, bigSparkles, displayMetrics)
        // The logo shape and both sparkle layers start at zero scale, so they are invisible before
        // the animators run.
        blueLogoShape.scaleX = 0.0f
        blueLogoShape.scaleY = 0.0f
        smallSparkles.scaleX = 0.0f
        smallSparkles.scaleY = 0.0f
        bigSparkles.scaleX = 0.0f
        bigSparkles.scaleY = 0.0f
        // In the first stage, the logo's value runs from 1.2 to 0 over 650 ms, and the anticipate
        // interpolator first pulls it back past the start.
        val ofFloat = LoadingAnimators.createFloatAnimator(
            logo,
            1.2f,
            0.0f,
            AnticipateInterpolator()
        )
        ofFloat.duration = 650L
        val animatorSet = AnimatorSet()
        // In the second stage, the shape's end value is twice the screen height in inches; for
        // example, 1920 px at 480 dpi gives 2 × 4 = 8. The sparkle rotations end at 60° and 120°,
        // exactly where the end listener's endless rotations begin, so there is no jump.
        animatorSet.playTogether(
            LoadingAnimators.createFloatAnimator(logo, 0.0f, 1.0f, null),
            LoadingAnimators.createFloatAnimator(
                blueLogoShape,
                0.0f,
                2 * (displayMetrics.heightPixels.toFloat() / displayMetrics.densityDpi),
                null
            ),
            LoadingAnimators.createRotationAnimator(0.0f, 180.0f, 1, blueLogoShape),
            LoadingAnimators.createFloatAnimator(smallSparkles, 0.0f, 1.0f, null),
            LoadingAnimators.createRotationAnimator(0.0f, 60.0f, 1, smallSparkles),
            LoadingAnimators.createFloatAnimator(bigSparkles, 0.0f, 1.0f, null),
            LoadingAnimators.createRotationAnimator(180.0f, 120.0f, 1, bigSparkles)
        )
        // Setting the duration on the AnimatorSet overrides every child's own duration.
        animatorSet.duration = 1000L
        animatorSet.interpolator = DecelerateInterpolator()
        val animatorSet2 = AnimatorSet()
        // Playing the stages in sequence makes the intro 650 + 1000 = 1650 ms long before the end
        // listener fires.
        animatorSet2.playSequentially(ofFloat, animatorSet)
        animatorSet2.start()
        animatorSet2.addListener(LoadingAnimatorListener(loadingAnimators, this))
        viewModel.viewState.observe(this, ViewStateObserver(0, this))
        viewModel.launchEvents.observe(this, NavigationObserver(0, this, loadingBinding))
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Storing the intent lets later getIntent calls, including the one in onStart, see the new
        // intent.
        setIntent(intent)
        // A new intent restarts the session with force refresh instead of passing data.
        Session.Builder(this)
            .setListener(radarListener)
            .setForceRefresh()
            .start()
    }

    override fun onStart() {
        super.onStart()
        // Every start passes the current intent's data URI, which may be null.
        Session.Builder(this)
            .setListener(radarListener)
            .setData(getIntent()?.data)
            .start()
    }
}
