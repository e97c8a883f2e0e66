/*
 * Builds the second sign-up step screen. onViewCreated looks up each required child view, wraps
 * them in a SignUpStepTwoBinding, then sets text, visibility and listeners from the view model's
 * signUpManager and localeHelper. In a two-factor or forgot-password registration the email and
 * password inputs are hidden and the heading texts change. Otherwise both fields are prefilled
 * from signUpManager and given text watchers and focus listeners. Last, it observes the view
 * model's viewState and events against the view lifecycle.
 */
package com.selnonex.dairyqueen.features.signup.steptwo

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.selnonex.dairyqueen.common.ui.PasswordField
import com.selnonex.dairyqueen.production.R
import ac.BackPressHelper
import dg.ClickListener
import eh.StateObserver
import g.ViewLookup
import rj.BaseFragment
import rj.EmailFocusListener
import rj.EmailPromotionsListener
import rj.EmailTextWatcher
import rj.PasswordTextWatcher
import rg.Accessibility
import pj.PasswordFocusListener
import tg.SignUpStepTwoBinding
import tg.findRoot
import vg.EventObserver

class SignUpStepTwoFragment : BaseFragment(R.layout.fragment_sign_up_enhancement_step_two) {

    /**
     * Created lazily on first access through viewModels(), scoped to this fragment, so it survives
     * configuration changes while the fragment stays alive.
     */
    private val viewModel: SignUpStepTwoViewModel by viewModels()

    override fun navController(): NavController {
        throw NullPointerException()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Looks up a child view of the layout, failing when the layout lacks it
        fun <T : View> requireChild(id: Int): T =
            ViewLookup.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Find views and initialize binding
        val canadaLegalAddress = requireChild<TextView>(R.id.canadaLegalAddress)
        val continueSignupButton = requireChild<Button>(R.id.continueSignupButton)
        val emailField = requireChild<TextInputEditText>(R.id.emailField)
        val emailFieldLayout = requireChild<TextInputLayout>(R.id.emailFieldLayout)
        val emailPromotionsCheckbox = requireChild<CheckBox>(R.id.emailPromotionsCheckbox)
        val heading = requireChild<TextView>(R.id.heading)
        // Looked up only so that a layout without linearLayout fails here with the resource name;
        // the view itself is not kept.
        requireChild<LinearLayout>(R.id.linearLayout)
        val passwordContainer = requireChild<PasswordField>(R.id.passwordContainer)
        val subheading = requireChild<TextView>(R.id.subheading)

        // The cast requires the layout's root to be a CoordinatorLayout; any other root throws
        // ClassCastException before any setup runs.
        val root = view as CoordinatorLayout
        val binding = SignUpStepTwoBinding(
            root,
            canadaLegalAddress,
            continueSignupButton,
            emailField,
            emailFieldLayout,
            emailPromotionsCheckbox,
            heading,
            passwordContainer,
            subheading
        )
        
        // Set up header
        setupHeader().reset()

        // Register back press handler
        BackPressHelper.register(root.findRoot(), 2) {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // Both flags are read once and reused by the three branches below, so heading, email and
        // password stay consistent for the same registration type.
        val isTwoFactorReg = viewModel.signUpManager.isTwoFactorReg
        val isForgotPasswordReg = viewModel.signUpManager.isForgotPasswordReg
        
        // Either flag alone is enough to swap the heading and subheading; otherwise the layout's
        // own texts remain.
        if (isTwoFactorReg || isForgotPasswordReg) {
            heading.text = getString(R.string.sign_up_stay_in_the_loop)
            subheading.text = getString(R.string.sign_up_well_deliver_the_latest_promos)
        }

        // Outside Canada the legal address keeps whatever visibility the layout declares.
        if (viewModel.localeHelper.isCanada) {
            canadaLegalAddress.visibility = View.VISIBLE
        }

        if (isTwoFactorReg || isForgotPasswordReg) {
            emailFieldLayout.visibility = View.GONE
        } else {
            // The stored email is set before the watcher is attached, so restoring it does not run
            // EmailTextWatcher.
            emailField.setText(viewModel.signUpManager.email)
            emailField.addTextChangedListener(EmailTextWatcher(this))
            emailField.setOnFocusChangeListener(EmailFocusListener(this))
            Accessibility.contentDescription(emailField, getString(R.string.sign_up_email_address_content_description))
        }

        if (isTwoFactorReg || isForgotPasswordReg) {
            // Hides the container layout inside the PasswordField rather than the PasswordField
            // view itself.
            passwordContainer.binding.containerLayout.visibility = View.GONE
        } else {
            passwordContainer.setTextChangedListener(PasswordTextWatcher(this, binding))
            passwordContainer.setPasswordValue(viewModel.signUpManager.password)
            passwordContainer.binding.passwordField.setOnFocusChangeListener(
                PasswordFocusListener(this, 1)
            )
            Accessibility.contentDescription(passwordContainer.binding.passwordField, getString(R.string.sign_up_password_content_description))
        }

        // The saved promotions status is applied before the listener is attached, so restoring it
        // does not fire EmailPromotionsListener.
        emailPromotionsCheckbox.isChecked = viewModel.signUpManager.emailPromotionsStatus
        emailPromotionsCheckbox.setOnCheckedChangeListener(EmailPromotionsListener(this))
        continueSignupButton.setOnClickListener(ClickListener(18, this))

        // Using viewLifecycleOwner removes both observers when the view is destroyed, even if the
        // fragment instance is kept.
        viewModel.viewState.observe(viewLifecycleOwner, StateObserver(5, binding, this))
        viewModel.events.observe(viewLifecycleOwner, EventObserver(9, this))
    }
}
