/*
 * Shows the checkout confirmation screen as Compose content built around a ConfirmationHolder for
 * this fragment. Hilt injects the repositories, tracker and presenter. The fragment takes one view
 * model scoped to itself and a flow state shared across the activity. When opened from submission,
 * it turns on the shared footer state. On every resume it starts cancelOrder on its own view
 * model.
 */
package com.selnonex.dairyqueen.features.confirmation

import app.analytics3.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.di2.ActivityFlowState
import app.config3.RemoteConfigRepository
import app.checkout.ConfirmationHolder
import app.checkout.ManualFireViewModel
import kotlinx.coroutines.launch
import dagger.hilt.android.AndroidEntryPoint
import app.featureflags.FeatureFlagRepository
import helpers.ParentFragmentHelper
import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import presentation.CheckoutConfirmationPresenter

@AndroidEntryPoint
class CheckoutConfirmationFragment : Hilt_CheckoutConfirmationFragment() {
  @Inject
  lateinit var analyticsTracker: AnalyticsTracker

  @Inject
  lateinit var remoteConfigRepository: RemoteConfigRepository

  @Inject
  lateinit var featureFlagRepository: FeatureFlagRepository

  @Inject
  lateinit var presenter: CheckoutConfirmationPresenter

  private val parentHelper = ParentFragmentHelper(8)

  private val submissionViewModel: ActivityFlowState by activityViewModels()

  private val viewModel: ManualFireViewModel by viewModels()

  /** The confirmation's view model, as the screen's content reads it. */
  internal val confirmationViewModel: ManualFireViewModel
    get() = viewModel

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Runs in onCreate, so parentFragmentManager is already available to the helper.
    parentHelper.attach(parentFragmentManager)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // A new holder is made on each view creation, so a recreated view gets a fresh one.
    val holder = ConfirmationHolder(this)

    return ComposeView(requireContext()).apply {
      setContent {
        CheckoutConfirmationContent(holder)
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // If arguments are missing or lack the key, this comparison is false and the footer is left
    // unchanged.
    if (arguments?.getBoolean("FROM_SUBMISSION") == true) {
      // footerState lives in the activity-scoped view model, so other fragments in the same
      // activity see this value.
      submissionViewModel.footerState.setValue(true)
    }
  }

  override fun onResume() {
    super.onResume()

    val manualFireViewModel = viewModel
    // This work runs in the view model's scope, so pausing the fragment does not cancel it; only
    // clearing the view model does.
    manualFireViewModel.viewModelScope.launch { manualFireViewModel.cancelOrder() }
  }
}
