package support

import android.view.View

/** View lookups as the generated view bindings make them. */
object ViewBindingUtils {

    /** The view under [rootView] with [id], or null. */
    @JvmStatic
    fun <T : View> findChildViewById(rootView: View, id: Int): T? =
        androidx.viewbinding.ViewBindings.findChildViewById(rootView, id)
}
