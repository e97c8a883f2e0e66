/*
 * Shows the fan-referral error as a Compose bottom sheet. onCreateView turns the theme argument
 * into a ThemeOption and then hosts FanReferralUserErrorComposable in a ComposeView.
 */
package com.selnonex.dairyqueen.features.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.g3_2
import app.delegate.BottomSheetFragment
import theme.ThemeOption

class FanReferralUserErrorBottomSheetFragment : BottomSheetFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // A missing or unknown theme argument falls back to Rebrand.
        val theme = when (arguments?.getString("theme")) {
            "Rebrand" -> ThemeOption.Rebrand
            "Test" -> ThemeOption.Test
            else -> ThemeOption.Rebrand
        }
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(g3_2.a)
            setContent {
                // The view-cart action and a touch outside both run the same
                // dismissAllowingStateLoss, so in this fragment each of them only closes the
                // sheet. State loss is allowed, so the dismiss does not throw if it runs after the
                // state is saved.
                FanReferralUserErrorComposable(
                    theme = theme,
                    onViewCart = { dismissAllowingStateLoss() },
                    onInteractOutside = { dismissAllowingStateLoss() }
                )
            }
        }
    }
}
