/*
 * Reacts to values observed by MainActivity, and the constructor's mode picks one of four
 * branches. Cart state updates the cart button, its click listener and its badge icon. Cart
 * results play a badge slide-in on success or a two-step scale pulse on error. Account and
 * preference events show a success or error snackbar, and any other mode sets the shared view
 * model's refresh trigger. Every branch works on views through the activity's binding, and each
 * casts the value to the type it expects, so a value of another type fails the cast.
 */
package app.di2

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.view.View
import android.view.animation.AnticipateOvershootInterpolator

import com.selnonex.dairyqueen.MainActivity
import com.selnonex.dairyqueen.production.R

import app.cart3.InProgressCart
import app.renlavik.FeedbackSuccess
import app.renlavik.MyDqEvent
import app.renlavik.PasswordEvent
import app.renlavik.PreferenceChangesError
import app.renlavik.PreferenceChangesSaved
import app.renlavik.PreferenceLoadFailed
import app.renlavik.WidgetChangesSaved
import app.ui.BadgeBitmaps
import app.ui.SnackbarUtils

/**
 * Observer used by [MainActivity]; [mode] selects which observed value it handles.
 */
class MainActivityHandler(
    private val activity: MainActivity,
    private val mode: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val b = activity
        when (mode) { 0->{
            // A null holder is allowed here and ends up in the same branch as a holder without a
            // cart.
            val it = value as InProgressCart?
            val cart = it?.cart
            // With no cart the button is reset and wired with listener mode 1. Once a cart exists
            // it gets listener mode 0, even if the cart has no items.
            if (cart == null) {
                b.updateCartButton(b.binding)
                with(b.binding.cartButton) {
                    setOnClickListener(CartClickListener(b, 1))
                }
            } else {
                with(b.binding.cartButton) {
                    setOnClickListener(CartClickListener(b, 0))
                }
                val cartQty = cart.itemCount()
                // Only a positive count gets the badge. For example, 3 items selects the plural
                // form for 3 and draws a badge with 3 onto the icon. A count of 0 falls back to
                // updateCartButton and keeps the mode 0 listener set just above.
                if (cartQty > 0) {
                    with(b.binding) {
                        val context = root.context
                        cartButton.contentDescription =
                            b.resources.getQuantityString(
                                R.plurals.bottomnav_content_desc_view_cart,
                                cartQty,
                                cartQty,
                            )
                        cartBadge.visibility = View.VISIBLE
                        with(cartIcon) {
                            imageTintList =
                                ColorStateList.valueOf(context.getColor(R.color.white))
                            setImageBitmap(BadgeBitmaps.addBadgeToIcon(b, cartQty))
                        }
                    }
                } else {
                    b.updateCartButton(b.binding)
                }
            }
        }; 1->{
            // The value must be a non-null CartResult, so null fails this cast.
            when (value as CartResult) {
                is CartResultSuccess -> {
                    with(b.binding.cartBadge) {
                        // The badge jumps 350 px right and 200 px down, since view translation is
                        // in pixels. Both offsets then animate back to 0 together.
                        translationX = 350f
                        translationY = 200f
                        val containerSpring = AnimatorSet()
                        val cartAnimX = ObjectAnimator.ofFloat(
                            this, "translationY", 0f
                        )
                        val cartAnimY = ObjectAnimator.ofFloat(
                            this, "translationX", 0f
                        )
                        containerSpring.playTogether(cartAnimX, cartAnimY)
                        containerSpring.duration = 500L
                        containerSpring.startDelay = 150L
                        // The move runs 500 ms after a 150 ms delay. A tension of 0.5 makes the
                        // badge first pull slightly further away, then move in and overshoot its
                        // rest position a little before settling.
                        containerSpring.interpolator = AnticipateOvershootInterpolator(.5f)
                        containerSpring.start()
                    }
                }

                is CartResultError -> {
                    with(b.binding) {
                        val cartAnimation = AnimatorSet()

                        // Each frame's value, from 1.0 up to 1.3, goes to ScaleAnimatorListener
                        // built with the binding and mode 0.
                        val scaleUp = ValueAnimator.ofFloat(1.0f, 1.3f).apply {
                            addUpdateListener(
                                ScaleAnimatorListener(this@with, 0)
                            )
                        }
                        // The shrink back from 1.3 to 1.0 reports its frames through the same
                        // listener class with mode 1.
                        val scaleDown = ValueAnimator.ofFloat(1.3f, 1.0f).apply {
                            addUpdateListener(
                                ScaleAnimatorListener(this@with, 1)
                            )
                        }
                        cartAnimation.apply {
                            playSequentially(scaleUp, scaleDown)
                            // The set's duration applies to each child animator. The pulse
                            // therefore lasts 150 ms up plus 150 ms down, 300 ms in all, and
                            // starts 250 ms after the error arrives.
                            duration = 150L
                            startDelay = 250L
                            start()
                        }
                    }
                }
            }
        }; 2->{
                // Each handled event maps to one string resource. Only the two preference failures
                // use the error style, and every snackbar gets the activity, the root view and the
                // bottom navigation's id.
                val it = value as MyDqEvent
                when (it) {
                    is WidgetChangesSaved -> {
                        val msg = b.getString(R.string.widget_changes_saved)
                        SnackbarUtils.showSuccess(
                            msg,
                            b,
                            b.binding.root,
                            b.binding.bottomNavigation.id,
                        )
                    }

                    is FeedbackSuccess -> {
                        val msg = b.getString(R.string.app_feedback_success)
                        SnackbarUtils.showSuccess(
                            msg,
                            b,
                            b.binding.root,
                            b.binding.bottomNavigation.id,
                        )
                    }

                    is PasswordEvent -> {
                        val msg = b.getString(R.string.change_password_password_saved)
                        SnackbarUtils.showSuccess(
                            msg,
                            b,
                            b.binding.root,
                            b.binding.bottomNavigation.id,
                        )
                    }

                    is PreferenceChangesError -> {
                        val msg = b.getString(R.string.widget_preference_changes_error)
                        SnackbarUtils.showError(
                            msg,
                            b,
                            b.binding.root,
                            b.binding.bottomNavigation.id,
                        )
                    }

                    // This case is matched by equality rather than by type, so only the
                    // PreferenceChangesSaved instance itself takes this branch.
                    PreferenceChangesSaved -> {
                        val msg = b.getString(R.string.widget_preference_changes_saved)
                        SnackbarUtils.showSuccess(
                            msg,
                            b,
                            b.binding.root,
                            b.binding.bottomNavigation.id,
                        )
                    }

                    is PreferenceLoadFailed -> {
                        val msg = b.getString(R.string.widget_preference_failed_to_load)
                        SnackbarUtils.showError(
                            msg,
                            b,
                            b.binding.root,
                            b.binding.bottomNavigation.id,
                        )
                    }
                }
            }; else->{
                // Any mode other than 0, 1 or 2 ignores the value and passes true to the shared
                // view model's refresh trigger.
                b.sharedViewModel.refreshTrigger.j(true)
            } }
    }
}
