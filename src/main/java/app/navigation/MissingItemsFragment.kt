package app.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.g3_2
import app.livedata.SingleEventLiveData
import bottomsheet.BaseBottomSheetFragment

internal class MissingItemsFragment : BaseBottomSheetFragment() {

    private val _viewState = SingleEventLiveData()
    /**
     * Exposes the same instance as _viewState, so both names see the same events.
     */
    val sharedViewState: SingleEventLiveData = _viewState

    /** The sheet's "got it" result (true once dismissed), under the name the map's missing-items action observes. */
    val dismissResult: SingleEventLiveData
        get() = _viewState

    /** The "got it" button: reports the dismissal to the opener, then closes the sheet. */
    fun onSheetDismissed() {
        _viewState.setValue(true)
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val composeView = ComposeView(requireContext())
        // Absent arguments or a missing key leave this null, and it is passed on as null.
        val missingItems = this.arguments?.getStringArray("MISSING_ITEMS")

        composeView.setViewCompositionStrategy(g3_2.a)

        val lambda = MissingItemsContent(missingItems, this)
        // The fixed key keeps the content lambda's identity across recompositions.
        composeView.setContent(composableLambdaInstance(682889938, true, lambda) as @Composable () -> Unit)

        return composeView
    }
}
