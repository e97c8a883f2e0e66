package app.camera.capture

import app.compose3.ItemListener
import app.compose3.TwoButtonBottomSheet

/**
 * The cancel-sign-up sheet's listener (SignUpV2Fragment): the primary button ("continue signing up") only closes the
 * sheet; the secondary one ("exit sign up") closes it and tells [onDismiss], where the screen is left.
 */
abstract class CancelListener : ItemListener {
    /** The user chose to leave. */
    abstract fun onDismiss()

    override fun onEdit(twoButtonBottomSheet: TwoButtonBottomSheet) {
        twoButtonBottomSheet.l()
    }

    override fun onDelete(twoButtonBottomSheet: TwoButtonBottomSheet) {
        twoButtonBottomSheet.l()
        onDismiss()
    }
}
