package com.selnonex.dairyqueen.features.searchlocation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.selnonex.dairyqueen.production.R
import core.AppDependency
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.searchflow.SearchViewModel

@AndroidEntryPoint
class FindSearchLocationFragment : DialogFragment() {
    private val searchViewModel by viewModels<SearchViewModel>()

    @Inject
    lateinit var appDependency: AppDependency

    override fun getTheme(): Int {
        return R.style.Theme_DairyQueen_FullScreenDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The controller is looked up once here and passed into the screen, so the screen uses
        // this one for all its navigation.
        val navController: NavController = findNavController()

        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view is destroyed rather than when it
            // leaves the window, so the screen is rebuilt cleanly if the view is recreated.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                FindSearchLocationScreen(navController, searchViewModel)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any close event dismisses the dialog. Collection runs in the fragment's scope and stops
        // when the fragment is destroyed.
        lifecycleScope.launch {
            searchViewModel.closeEvents.collect { dismiss() }
        }
    }
}
