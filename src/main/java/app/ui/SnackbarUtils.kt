package app.ui

import android.app.Activity
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.selnonex.dairyqueen.production.R

/** Short confirmation and error messages shown above the bottom navigation. */
object SnackbarUtils {

    @JvmStatic
    fun showSuccess(message: String, activity: Activity, root: View, anchorId: Int) {
        show(message, activity, root, anchorId, R.color.white)
    }

    @JvmStatic
    fun showError(message: String, activity: Activity, root: View, anchorId: Int) {
        show(message, activity, root, anchorId, android.R.color.holo_red_light)
    }

    private fun show(message: String, activity: Activity, root: View, anchorId: Int, textColor: Int) {
        if (activity.isFinishing) return
        val snackbar = Snackbar.make(root, message, Snackbar.LENGTH_LONG)
        // Anchored only when the view is in the layout, so a missing bar shows it at the bottom.
        if (root.findViewById<View>(anchorId) != null) {
            snackbar.setAnchorView(anchorId)
        }
        snackbar.setTextColor(ContextCompat.getColor(activity, textColor))
        snackbar.show()
    }
}
