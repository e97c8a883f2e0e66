package com.selnonex.dairyqueen.features.cart.ordertype

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.g3_2
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.delegate.BottomSheetFragment
import cart.ordertype.ChangeOrderTypeSheetLambda
import cart.ordertype.OrderTypeConfirmationViewModel
import theme.ThemeState
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CartOrderTypeConfirmationBottomSheetFragment : Hilt_CartOrderTypeConfirmationBottomSheetFragment() {
    /**
     * Scoped to this sheet instance, so each new sheet starts from fresh view model state.
     */
    val viewModel: OrderTypeConfirmationViewModel by viewModels()

    @Inject
    lateinit var themeState: ThemeState

    /** The injected theme, under the name the sheet's content reads. */
    val getSelectedTheme: ThemeState
        get() = themeState

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // The composition strategy is set before setContent so that it applies from the first
        // composition.
        setViewCompositionStrategy(g3_2.a)
        // The composable is given the fragment itself rather than only the view model.
        setContent { ChangeOrderTypeSheetLambda(this@CartOrderTypeConfirmationBottomSheetFragment) }
    }

    /** Each switch the cart took closes the sheet (see [onConfirm]). */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.confirmedEvents.observe(viewLifecycleOwner) { onConfirm() }
    }

    /**
     * The order type was switched: the cart hears "OrderTypeChangedKey" (it opens the location
     * search) and the sheet closes.
     */
    fun onConfirm() {
        // The cart, the nav host's fragment under this sheet, listens on its own child fragment manager.
        parentFragmentManager.primaryNavigationFragment?.childFragmentManager
            ?.setFragmentResult("OrderTypeChangedKey", bundleOf("OrderTypeChangedKey" to true))
        // The cart's order-type sheet under this one closes on a change it handed on, as on its own (l()).
        (parentFragmentManager.primaryNavigationFragment?.childFragmentManager
            ?.findFragmentByTag("CartOrderTypeBottomSheetFragment") as? BottomSheetFragment)?.l()
        l()
    }
}
