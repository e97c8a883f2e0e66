package rg

import android.view.View
import android.widget.TextView

/** View visibility and hint helpers of the view-based screens. */
object ViewUtils {
    /** VISIBLE when visible, else GONE. */
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** GONE when hidden, else VISIBLE. */
    @JvmStatic
    fun setHidden(view: View, hidden: Boolean) {
        view.visibility = if (hidden) View.GONE else View.VISIBLE
    }

    /** Shows the required-field hint in the field. */
    @JvmStatic
    fun setRequiredHint(field: TextView, hint: CharSequence) {
        field.hint = hint
    }
}

/** VISIBLE when visible, else GONE. */
fun View.setVisible(visible: Boolean) = ViewUtils.setVisible(this, visible)
