package app.delegate

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The app's modal bottom sheets: a material bottom-sheet dialog fragment; l = dismiss. */
open class BottomSheetFragment : BottomSheetDialogFragment() {
    fun l() {
        dismiss()
    }
}
