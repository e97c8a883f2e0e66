package snackbar

import android.app.Activity
import android.view.View
import com.google.android.material.snackbar.Snackbar

/** The activities' snackbar: [message] over [root], above [anchor] when one is given. */
object Snackbars {
    @JvmStatic
    fun show(message: String, activity: Activity, root: View, anchor: View?) {
        if (activity.isFinishing) return
        Snackbar.make(root, message, Snackbar.LENGTH_LONG).setAnchorView(anchor).show()
    }
}
