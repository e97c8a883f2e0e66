/*
 * Runs the first sign-up screen. It prefills the first and last name fields from the shared
 * sign-up manager, attaches text, focus and click listeners, and renders the view model's state
 * and validation events. Back presses are intercepted while the view exists. When the manager
 * reports no errors and no pinValue, the profile is cleared and sign-up exits at once; otherwise a
 * two-button sheet asks first and then does the same.
 */
package com.selnonex.dairyqueen.features.signup.stepone

import ac.ViewExtensions
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.selnonex.dairyqueen.production.R
import dg.ClickListener
import dg.FocusChangeListener
import dg.TwoButtonBottomSheet
import pj.ApplyInsetsListener
import pj.BaseSignUpFragment
import pj.FirstNameWatcher
import pj.LastNameFocusListener
import pj.LastNameWatcher
import rg.AccessibilityHelper
import sg.ViewStateObserver
import eh.ValidationObserver
import tg.InsetsProvider
import tg.SignUpStepOneBinding

class SignUpStepOneFragment: BaseSignUpFragment(R.layout.fragment_sign_up_enhancement_step_one) {

    companion object

    private val viewModel: SignUpStepOneViewModel by viewModels()

    /**
     * Created once per fragment, registered in onViewCreated against the view lifecycle and
     * removed in onDestroyView, so each new view reuses this same instance.
     */
    private val backPressedCallback = BackPressHandler()

    inner class BackPressHandler: OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Both flags must be false to leave without asking; if either one is set, the press
            // goes through the confirmation sheet.
            if (!viewModel.signUpManager.hasErrors && !viewModel.signUpManager.pinValue) {
                // The stored profile is cleared and sign-up is exited before navigating up, in the
                // same order onConfirm uses.
                viewModel.signUpManager.userRepository.clearProfile()
                viewModel.signUpManager.exitSignUp()
                findNavController().navigateUp()
            } else {
                val bottomSheet = TwoButtonBottomSheet.newInstance(
                    getString(R.string.sign_up_cancel_sign_up),
                    getString(R.string.sign_up_are_you_sure_you_want_to_cancel),
                    getString(R.string.sign_up_continue_signing_up),
                    getString(R.string.sign_up_exit_sign_up)
                )

                // The listener is given the fragment so that onConfirm can reach its
                // NavController.
                bottomSheet.listener = BottomSheetListener(bottomSheet, this@SignUpStepOneFragment)
                bottomSheet.show(childFragmentManager, "TwoButtonBottomSheet")
            }
        }

        inner class BottomSheetListener(
            private val bottomSheet: TwoButtonBottomSheet,
            private val fragment: SignUpStepOneFragment
        ): TwoButtonBottomSheet.Listener {
            override fun onConfirm() {
                with(viewModel.signUpManager) {
                    userRepository.clearProfile()
                    exitSignUp()
                }
                fragment.findNavController().navigateUp()
            }

            /**
             * Cancel only dismisses the sheet and leaves the profile and sign-up state intact.
             */
            override fun onCancel() {
                bottomSheet.dismiss()
            }
        }
    }

    override fun getNavController(): NavController = throw NullPointerException()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        SignUpStepOneBinding.bind(view).let { binding ->
            hostActivity().prepareForSignUp()
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                backPressedCallback
            )

            ViewExtensions.applyWindowInsets(InsetsProvider.of(binding.root), 1, ApplyInsetsListener(this))

            // The manager may already hold names that the view model's init copied from the stored
            // profile, and the text is set before the watchers below are attached.
            binding.firstNameField.setText(viewModel.signUpManager.firstName)

            binding.firstNameField.addTextChangedListener(FirstNameWatcher(this))
            binding.firstNameField.setOnFocusChangeListener(FocusChangeListener(2, this))

            AccessibilityHelper.setContentDescription(
                binding.firstNameField,
                getString(R.string.sign_up_first_name_content_description)
            )

            binding.lastNameField.setText(viewModel.signUpManager.lastName)

            binding.lastNameField.addTextChangedListener(LastNameWatcher(this))
            binding.lastNameField.onFocusChangeListener = LastNameFocusListener(this, 0)

            AccessibilityHelper.setContentDescription(
                binding.lastNameField,
                getString(R.string.sign_up_last_name_content_description)
            )

            binding.continueSignupButton.setOnClickListener(ClickListener(18, this))

            // Both observers are bound to the view lifecycle, so they stop when this view is
            // destroyed.
            viewModel.viewState.observe(viewLifecycleOwner, ViewStateObserver(5, binding, this))
            viewModel.validationEvent.observe(viewLifecycleOwner, ValidationObserver(4, binding, this))
        }
    }

    override fun onDestroyView() {
        backPressedCallback.remove()
        super.onDestroyView()
    }
}
