/*
 * Shows a promo as a Material bottom sheet that opens fully expanded and draws PromoModalContent
 * with a SecondaryPromoViewModel scoped to this fragment. The sheet is set up in onCreateView
 * because the fragment's dialog already exists at that point, before the Compose view is returned.
 */
package com.selnonex.dairyqueen.features.secondarypromo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import core.AppDependency
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.ui.dispatch.SecondaryPromoViewModel

@AndroidEntryPoint
class SecondaryPromoModalFragment : Hilt_SecondaryPromoModalFragment() {
    private val secondaryPromoViewModel by viewModels<SecondaryPromoViewModel>()

    @Inject
    lateinit var appDependency: AppDependency

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The cast throws if the dialog is not a BottomSheetDialog.
        with(dialog as BottomSheetDialog) {
            // With skipCollapsed set and the state at STATE_EXPANDED, the sheet opens at full
            // height, and dragging it down hides it rather than stopping at the collapsed peek
            // height.
            behavior.skipCollapsed = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                PromoModalContent(secondaryPromoViewModel)
            }
        }
    }
}
