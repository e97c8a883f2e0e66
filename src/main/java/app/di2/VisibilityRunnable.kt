/*
 * Sets the layout to VISIBLE or GONE according to the stored flag.
 */
package app.di2

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

/** Shows or hides the layout */
class VisibilityRunnable(
    val view: ConstraintLayout?,
    val isVisible: Boolean
) : Runnable {
    override fun run() {
        // view must be non-null when run, or !! throws.
        view!!.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
