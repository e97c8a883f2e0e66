/*
 * Shows the stay-connected step of sign-up, where the user's email and text opt-in choices are
 * written into the SignUpViewModel scoped to the nav graph and shared with the other steps. The
 * layout adapts to the device locale and to the rewards rebrand flag. The privacy and SMS terms
 * links come from URLs held in shared preferences.
 */
package com.selnonex.dairyqueen.features.onboarding.signup

import analytics.ScreenViewEvent

import android.os.Bundle
import android.view.Gravity
import android.view.View

import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.NavController

import com.selnonex.dairyqueen.production.R
import com.selnonex.dairyqueen.production.databinding.FragmentSignUpStepFourBinding
import com.selnonex.dairyqueen.production.databinding.SignupToolbarBinding

import dagger.hilt.android.AndroidEntryPoint

import java.util.Locale

@AndroidEntryPoint
class SignupStepFourFragment : BaseFragment(R.layout.fragment_sign_up_step_four) {
    val viewModel: SignUpViewModel by hiltNavGraphViewModels(R.id.sign_up_navigation)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentSignUpStepFourBinding.bind(view)
        // Click handlers

        fun goBack() {
            // Delegate to OnBackPressedDispatcher
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        mainViewModel.setTracking(ScreenViewEvent("4 - Stay Connected"))
        // Both Canada-only views depend on the default locale's country code, not on the account,
        // so a device set to fr_CA shows them and one set to en_US hides them.
        binding.canadaAddress.setVisible(Locale.getDefault().country == "CA")
        binding.smsOptionalTv.setVisible(Locale.getDefault().country == "CA")

        SignupToolbarBinding.bind(binding.root).initBackButton(
            viewModel.isRewardsRebrandEnabled, 4,
            viewModel.isRewardsEnabled, ::goBack
        )

        // Without the rebrand, the headings are left-aligned; otherwise the layout's own gravity
        // is kept.
        if (!viewModel.isRewardsRebrandEnabled) {
            binding.heading.gravity = Gravity.START
            binding.subheading.gravity = Gravity.START
        }

        binding.continueSignupButton.setOnClickListener {
            viewModel.handleSignup()
        }
        // Each checkbox pushes its state only when it changes, so the view model has the latest
        // choice when handleSignup runs. A box's initial state is not sent until the user toggles
        // it.
        binding.emailPromotionsCheckbox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setEmailPromotionsOptIn(isChecked)
        }
        binding.textPromotionsCheckbox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setTextPromotionsOptIn(isChecked)
        }
        binding.textTransactionsCheckbox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setTextTransactionsOptIn(isChecked)
        }

        val sharedPreferenceManager = viewModel.sharedPreferenceManager
        // When a stored URL is null the button gets no click listener, so tapping it does nothing.
        sharedPreferenceManager.getPrivacyStatementUrl()?.let { privacyStatement ->
            binding.privacyStatementBtn.setOnClickListener { openUrl(privacyStatement) }
        }

        sharedPreferenceManager.getSmsTermsUrl()?.let { smsTerms ->
            binding.smsTermsConditions.setOnClickListener { openUrl(smsTerms) }
        }

    }

    override val navController: NavController
        get() = throw NullPointerException()
}
