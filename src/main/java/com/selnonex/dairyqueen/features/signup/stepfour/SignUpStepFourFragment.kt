/*
 * Sets up the fourth signup screen, where the user enters a phone number and chooses two
 * text-message opt-ins. The field and checkboxes are prefilled from signUpManager, and the screen
 * has links to the privacy statement and SMS terms pages. Input handling is done by listener
 * objects that receive this fragment. Later updates come from the view model's viewState and
 * errorEvent, through observers tied to the view lifecycle.
 */
package com.selnonex.dairyqueen.features.signup.stepfour

import accessibility.AccessibilityUtils
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import app.ui.deals.NavigationIntents
import com.selnonex.dairyqueen.production.R
import databinding.SignUpStepFourBinding
import databinding.WindowInsetsHelper
import fragment.BaseFragment
import fragment.PhoneFocusListener
import fragment.PhoneTextWatcher
import fragment.PromotionsCheckedListener
import fragment.TransactionsCheckedListener
import listener.ContinueClickListener
import livedata.BindingObserver
import observer.ErrorObserver
import ui.ViewUtils

class SignUpStepFourFragment : BaseFragment(R.layout.fragment_sign_up_enhancement_step_four) {

    private val viewModel: SignUpStepFourViewModel by viewModels()

    override val navController: NavController
        get() = throw NullPointerException()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = SignUpStepFourBinding.bind(view)

        analyticsHelper.sendCreateAccountStepFourScreen()

        val navigationButton = WindowInsetsHelper.from(binding.root)
        // The on-screen back button goes through the activity's back dispatcher, so it gets the
        // same handling as a system back press.
        ViewUtils.setOnClickListener(navigationButton, 4) {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // The formatting watcher is added before setText, so the restored number is formatted as
        // it is set. PhoneTextWatcher is added afterwards, so the prefill does not reach it.
        binding.phoneNumberNameField.addTextChangedListener(PhoneNumberFormattingTextWatcher("US"))
        binding.phoneNumberNameField.setText(viewModel.signUpManager.phoneNumber)
        binding.phoneNumberNameField.addTextChangedListener(PhoneTextWatcher(this))

        binding.phoneNumberNameField.onFocusChangeListener = PhoneFocusListener(this)
        AccessibilityUtils.setContentDescription(
            binding.phoneNumberNameField,
            getString(R.string.sign_up_phone_number_content_description),
        )

        val textRecommendationsChecked = viewModel.signUpManager.textPromotionsEnabled
        // The checked state is restored before the listener is attached, so prefilling does not
        // fire PromotionsCheckedListener. The same order is used for the transactions checkbox.
        binding.textPromotionsCheckbox.isChecked = textRecommendationsChecked
        binding.textPromotionsCheckbox.setOnCheckedChangeListener(PromotionsCheckedListener(this))

        val textTransactionChecked = viewModel.signUpManager.textTransactionsEnabled
        binding.textTransactionsCheckbox.isChecked = textTransactionChecked
        binding.textTransactionsCheckbox.setOnCheckedChangeListener(TransactionsCheckedListener(this))

        viewModel.apply {
            val privacyStatementUrl = sharedPreferenceManager.privacyStatementUrl
            // When a URL is null, no click listener is set, and tapping that button does nothing.
            privacyStatementUrl?.let { url ->
                binding.privacyStatementBtn.setOnClickListener {
                    analyticsHelper.sendOpenWebLink(url)
                    NavigationIntents.openUrl(requireActivity(), url)
                }
            }

            val smsTermsUrl = sharedPreferenceManager.smsTermsUrl
            smsTermsUrl?.let { url ->
                binding.smsTermsConditions.setOnClickListener {
                    analyticsHelper.sendOpenWebLink(url)
                    NavigationIntents.openUrl(requireActivity(), url)
                }
            }

        }

        binding.continueSignupButton.setOnClickListener(ContinueClickListener(binding, this))

        // The address is only ever made visible here and is never hidden, so for other locales it
        // stays in whatever state the layout gives it.
        if (viewModel.localeHelper.isCanadian) {
            binding.canadaLegalAddress.visibility = View.VISIBLE
        }

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // observers do not write to a binding whose view is gone.
        viewModel.viewState.observe(viewLifecycleOwner, BindingObserver(binding, this))
        viewModel.errorEvent.observe(viewLifecycleOwner, ErrorObserver(this))
    }

    companion object {
        val lastViewId = 0
    }
}
