package text

import android.view.View
import android.widget.TextView

/** Text view helpers of the view-based screens. */
object TextViewUtils {
    /** Shows [text] in [view], or hides the view (GONE) when the text is null or empty. */
    @JvmStatic
    fun setTextOrHide(view: TextView, text: CharSequence?) {
        view.text = text
        view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
