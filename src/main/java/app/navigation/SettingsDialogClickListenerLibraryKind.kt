package app.navigation

// Out of the build (pending-new): the kind of app.navigation.SettingsDialogClickListener that only the Facebook
// SDK builds (its DeviceAuthDialog's retry button; it reaches the dialog's protected and private members), moved
// here verbatim. Nothing of the app builds a listener of this kind.

import com.facebook.login.DeviceAuthDialog
import android.content.DialogInterface
import androidx.fragment.app.Fragment

class SettingsDialogClickListenerLibraryKind(private val host: Fragment, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, i: Int) {
        when (kind) {
            else -> {
                val authDialog = host as DeviceAuthDialog
                // Rebuilds the dialog's content view before login starts again. The view is reset
                // even when no request exists.
                val contentView = authDialog.initializeContentView(false)
                authDialog.dialog?.setContentView(contentView)
                // With no pending request, login does not start and only the view is reset.
                authDialog.request?.let {
                    authDialog.startLogin(it)
                }
            }
        }
    }
}
