package bottomsheet

import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The bottom sheets' base fragment: a material bottom sheet dialog. */
open class BaseBottomSheetFragment : BottomSheetDialogFragment() {
    /** Closes the sheet (the name the sheet callbacks call). */
    fun l() {
        dismiss()
    }

    /** Shows the sheet (the name the location detail's sheet actions call). */
    fun r(manager: FragmentManager, tag: String?) {
        show(manager, tag)
    }
}
