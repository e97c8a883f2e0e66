package app.cart.ordertype

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import cart.ordertype.CartOrderTypeViewModel
import cart.ordertype.ChangeOrderTypeModal
import cart.ordertype.NeedsConfirmation
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import theme.ThemeProvider
import theme.ThemeState

/**
 * The cart's order-type sheet (the "Change" beside the cart's handoff method): the handoff methods the cart's
 * restaurant offers. A method the cart took closes the sheet; delivery is not applied here but handed to the cart
 * ("NeedsConfirmationKey" with the method's name and the restaurant), which opens its confirmation.
 */
@AndroidEntryPoint
class CartOrderTypeBottomSheetFragment : Hilt_CartOrderTypeBottomSheetFragment() {
    /** Scoped to this sheet: each opening reads the cart again. */
    val viewModel: CartOrderTypeViewModel by viewModels()

    @Inject
    lateinit var themeState: ThemeState

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { ThemeProvider(themeState.theme) { ChangeOrderTypeModal(viewModel) } }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.eventsFlow.observe(viewLifecycleOwner) { onResult(it) }
    }

    /** The view model's answer to a chosen method. */
    fun onResult(result: Any?) {
        if (result is NeedsConfirmation) {
            setFragmentResult(
                "NeedsConfirmationKey",
                bundleOf("OrderTypeKey" to result.handoffMode.name, "RestaurantIdKey" to result.restaurantId)
            )
        } else {
            l()
        }
    }
}
