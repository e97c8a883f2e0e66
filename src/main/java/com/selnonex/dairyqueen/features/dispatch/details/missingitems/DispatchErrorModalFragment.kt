/*
 * Presents DispatchErrorScreen in a bottom sheet dialog that opens fully expanded. No view model,
 * theme or callbacks are passed in, so everything the screen shows comes from the screen itself.
 */
package com.selnonex.dairyqueen.features.dispatch.details.missingitems

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DispatchErrorModalFragment : BottomSheetDialogFragment() {

    /**
     * The dialog is created before onCreateView, so it is set here when the fragment is shown as a
     * dialog. The casts throw if it was added any other way.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Start the sheet fully expanded and skip the collapsed state.
        (dialog as BottomSheetDialog).behavior.skipCollapsed = true
        (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return ComposeView(requireContext()).apply {
            // The composition is released when the view leaves its window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
            setContent {
                DispatchErrorScreen()
            }
        }
    }
}
