/*
 * Shows the screen that follows a finished sign-up and routes the user onward from it. The view
 * model is scoped to the sign-up navigation graph's back stack entry, so it outlives view
 * recreation inside that graph. Its first access in onViewCreated constructs it, which finishes
 * the sign-up, and the resulting signUpResult is then passed to activityViewModel(). System back,
 * the toolbar's navigation icon and the button all lead to navigateAfterSignUp, which chooses the
 * destination.
 */
package com.selnonex.dairyqueen.features.signup.success

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.createViewModelLazy
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.selnonex.dairyqueen.MainActivity
import com.selnonex.dairyqueen.OnboardingActivity
import com.selnonex.dairyqueen.production.R
import ui.BaseFragment

class SignUpSuccessFragment : BaseFragment(R.layout.fragment_sign_up_finished) {
  /**
   * Resolved on first use, and getBackStackEntry throws if the sign-up graph is not on the back
   * stack at that moment.
   */
  private val navBackStackEntry by lazy { findNavController().getBackStackEntry(R.id.sign_up_enhancement_navigation) }
  // View model scoped to the sign-up navigation graph
  private val viewModel:
    SignUpSuccessViewModel by createViewModelLazy(
      SignUpSuccessViewModel::class,
      { navBackStackEntry.viewModelStore },
      factoryProducer = { HiltViewModelFactory(requireActivity(), navBackStackEntry) }
    )
  /**
   * Enabled from the start, so while registered it takes over every system back press instead of
   * the default pop.
   */
  private val backPressedCallback =
    object : OnBackPressedCallback(true /* enabled by default */) {
      override fun handleOnBackPressed() {
        navigateAfterSignUp()
      }
    }

  override fun onDestroyView() {
    // The callback object is a field reused across view recreations, so it is detached here and
    // registered again by the next onViewCreated.
    backPressedCallback.remove()
    super.onDestroyView()
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?)
  {
    super.onViewCreated(
      view,
      savedInstanceState
    )

    // Every view of the layout is required
    val welcomeImage =
      view.findViewById<ImageView>(R.id.checkmarkImage)
        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.checkmarkImage))
    val messageTextView =
      view.findViewById<TextView>(R.id.confirmText)
        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.confirmText))
    val nextButton =
      view.findViewById<Button>(R.id.letsGoButton)
        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.letsGoButton))
    val toolbar =
      view.findViewById<Toolbar>(R.id.toolbar)
        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.toolbar))
    val welcomeTextView =
      view.findViewById<TextView>(R.id.welcomeText)
        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.welcomeText))
    // Throws ClassCastException if the layout's root is not a CoordinatorLayout.
    val container =
      view as CoordinatorLayout

    // On first access this constructs the view model, whose init calls finishSignUp before
    // signUpResult is read here.
    activityViewModel()
      .onSignUpResult(viewModel.signUpManager.signUpResult)
    requireActivity()
      .onBackPressedDispatcher
      .addCallback(
        viewLifecycleOwner,
        backPressedCallback
      )
    toolbar.setNavigationOnClickListener { navigateAfterSignUp() }
    toolbar.setNavigationContentDescription(R.string.toolbar_back)
    nextButton.setOnClickListener{ navigateAfterSignUp() }
  }

  override fun navController(): NavController =
      throw NullPointerException()

  fun navigateAfterSignUp() {
    // Missing arguments or a missing key both yield false.
    val goToDashboard =
      arguments?.getBoolean(
        "goToDashboardAfter",
        false
      ) ?: false

    // Onboarding takes priority over the dashboard flag.
    if (requireActivity() is OnboardingActivity)
    {
      startActivity(MainActivity.createIntent(requireContext()))
      // Sets the transition for the activity just started, so it must follow startActivity.
      requireActivity().overridePendingTransition(R.anim.activity_enter_fade_in, R.anim.activity_exit_fade_out)
      // Finishing onboarding keeps back from returning to it from MainActivity.
      requireActivity().finish()
    } else if (goToDashboard)
      findNavController().navigate(R.id.action_global_bottomNavigationFragment)
    else
      findNavController().popBackStack()
  }
}
