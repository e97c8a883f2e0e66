/*
 * Hosts the confirmation dialog as a bottom sheet whose Compose content is built in onCreateView
 * and forced open at full height. The view model, obtained lazily through viewModels, supplies the
 * restaurant shown. It is told of every dismissal, whether a button or a gesture closed the sheet.
 */
package app.raldano

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import theme.ThemeState
import app.delegate.BottomSheetFragment

class RaldaNoSheet : Hilt_RaldaNoSheet() {

    lateinit var getSelectedTheme: ThemeState

    val viewModelDelegate = viewModels<RaldaNoViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val callback = RaldaNoCallback(
            fragment = this,
        )
        // skipCollapsed together with STATE_EXPANDED makes the sheet open at full height and go
        // straight to hidden when dragged down, never resting at the collapsed height.
        return ComposeView(requireContext()).apply {
            (dialog as BottomSheetDialog).behavior.skipCollapsed = true
            (dialog as BottomSheetDialog).behavior.state =
                BottomSheetBehavior.STATE_EXPANDED
            // Disposes the composition when the view detaches from the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
            setContent { RaldaNoContent(this@RaldaNoSheet, callback) }
        }
    }

    /**
     * Forwarding here rather than in the button handlers covers the dismissals that no button
     * triggers.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        viewModelDelegate.value.onDismiss()
    }
}
