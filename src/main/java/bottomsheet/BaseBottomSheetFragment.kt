package bottomsheet

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The bottom sheets' base fragment: a material bottom sheet dialog. */
open class BaseBottomSheetFragment : BottomSheetDialogFragment() {
    /** Closes the sheet (the name the sheet callbacks call). */
    fun l() {
        dismiss()
    }
}
