/*
 * Shows the order-time picker as a Compose view inside a Hilt-injected dialog fragment. The view
 * model is scoped to this fragment through viewModels(), and the injected theme state supplies the
 * theme. onCreateView forces the sheet to open fully expanded before it builds the content.
 */
package app.ordertime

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
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import theme.ThemeProvider
import theme.ThemeState

@AndroidEntryPoint
class OrderTimeBottomSheet : HiltBaseFragment() {

    @Inject
    lateinit var getSelectedTheme: ThemeState

    val viewModel: OrderTimesViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The casts below need the fragment's dialog to exist already and to be a
        // BottomSheetDialog; otherwise they throw.
        super.onCreateView(inflater, container, savedInstanceState)

        // Fully expand the bottom sheet so it's not rendered at half height on the initial state
        (dialog as BottomSheetDialog).behavior.skipCollapsed = true
        (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED

        return ComposeView(requireContext()).apply {
            // Releases the composition when the fragment's view tree lifecycle is destroyed, so it
            // does not outlive the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ThemeProvider(theme = getSelectedTheme.theme) {
                    // Passes the fragment itself, so the content can reach its view model and call
                    // dismiss.
                    OrderTimeContent(dialog = this@OrderTimeBottomSheet)
                }
            }
        }
    }


}
