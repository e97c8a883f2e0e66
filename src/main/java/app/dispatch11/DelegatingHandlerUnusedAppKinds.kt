package app.dispatch11

import com.selnonex.dairyqueen.features.mydq.changepassword.ChangePasswordFragment
import dialogs.DialogHandle
import util.FragmentNavigation

/*
 * Cut verbatim from DelegatingHandler.kt (hmerged): the change-password confirmation dialog buttons over a
 * ChangePasswordFragment. App code that nothing constructs (no DelegatingHandler(changePasswordFragment, ...) in the
 * tree); it needs DialogHandle/DialogButtonListener, defined nowhere. Stays out of the build.
 */
class DelegatingHandler(@JvmField var delegate: Any?, @JvmField val kind: Int) {
    override fun onNegative(dialog: DialogHandle) {
        FragmentNavigation.navController(delegate as ChangePasswordFragment).navigateUp()
    }

    override fun onPositive(dialog: DialogHandle) {
        (delegate as ChangePasswordFragment).viewModel.confirm()
        dialog.dismiss()
    }

}
