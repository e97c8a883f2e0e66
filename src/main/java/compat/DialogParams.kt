package compat

import android.view.View

/** What a [dialogs.DialogBuilder] builds its dialog from: the content view and whether it can be dismissed. */
class DialogParams {
    var customView: View? = null
    var cancelable: Boolean = true
}
