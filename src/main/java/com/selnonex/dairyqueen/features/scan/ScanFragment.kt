/*
 * Shows the scan screen in Compose, passing it the fragment-scoped ScanViewModel and the injected
 * theme; this fragment adds no navigation or result handling of its own.
 */
package com.selnonex.dairyqueen.features.scan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.g3_2
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import scanner.ScanScreen
import scanner.ScanViewModel
import theme.ThemeState

@AndroidEntryPoint
class ScanFragment : Hilt_ScanFragment() {

    @Inject
    lateinit var themeState: ThemeState

    /** The injected theme, under the name the screen's content reads. */
    val getSelectedTheme: ThemeState
        get() = themeState
    private val viewModel by viewModels<ScanViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is built in code rather than inflated, so inflater and container go unused.
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(g3_2.a)
            setContent {
                ScanScreen(viewModel, themeState)
            }
        }
    }
}
