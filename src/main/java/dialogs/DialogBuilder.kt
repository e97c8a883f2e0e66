package dialogs

import android.content.Context
import androidx.appcompat.app.AlertDialog
import compat.DialogParams

/** Builds an AppCompat alert dialog in [themeResId] from its [params]. */
class DialogBuilder(private val context: Context, private val themeResId: Int) {

    val params: DialogParams = DialogParams()

    fun create(): AlertDialog =
        AlertDialog.Builder(context, themeResId)
            .setView(params.customView)
            .setCancelable(params.cancelable)
            .create()
}
