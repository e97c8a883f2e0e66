/*
 * Shows the promo-dispatch error for one item as a Compose bottom sheet. The item name comes from
 * the fragment arguments and is passed to PromoDispatchErrorComposable.
 */
package com.selnonex.dairyqueen.features.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.g3_2
import app.delegate.BottomSheetFragment

class PromoDispatchErrorBottomSheetFragment : BottomSheetFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // requireArguments throws if the sheet was shown with no arguments bundle. A bundle
        // without an itemName value yields an empty name instead.
        val itemName = requireArguments().getString(ARG_ITEM_NAME, "")
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(g3_2.a)
            setContent {
                PromoDispatchErrorComposable(
                    itemName = itemName,
                    onPrimaryAction = { dismissAllowingStateLoss() },
                    onDismiss = { dismissAllowingStateLoss() },
                )
            }
        }
    }

    companion object {
        private const val ARG_ITEM_NAME = "itemName"
    }
}
