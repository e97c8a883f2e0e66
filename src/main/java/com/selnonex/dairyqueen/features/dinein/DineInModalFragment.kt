/*
 * Shows the dine-in content as a Compose bottom sheet, passing DineInModal a fragment-scoped
 * DineInViewModel and the injected ThemeState. The sheet is forced open at full height while its
 * view is built, and the view model refreshes its location each time the fragment resumes.
 */
package com.selnonex.dairyqueen.features.dinein

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import app.dinein.DineInViewModel
import theme.ThemeState
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class DineInModalFragment : Hilt_DineInModalFragment() {

    @Inject
    lateinit var injectedService: ThemeState

    private val viewModel: DineInViewModel by viewModels()

    /**
     * When the fragment is shown as a dialog, the dialog exists before this runs. The casts below
     * throw if there is no dialog or it is not a BottomSheetDialog.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Open the sheet fully expanded and skip the collapsed state.
        (dialog as BottomSheetDialog).behavior.skipCollapsed = true
        (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view is detached from its window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
            setContent {
                DineInModal(viewModel = viewModel, themeState = injectedService)
            }
        }
    }

    override fun onResume() {
        // This runs on every resume, not only the first one. The call comes before super.onResume.
        viewModel.refreshLocation()
        super.onResume()
    }
}
