/*
 * Builds the second signup step, where the user enters an email and a password. It looks up the
 * required child views, bundles them into a SignupStepTwoViews holder and shares a SignUpViewModel
 * through the sign_up_navigation back stack entry, so the email and password entered here persist
 * across steps. Any earlier email error is cleared and the password field is reset before the
 * saved values are restored. The email is stored on each edit. The password is stored on each edit
 * and checked against a pattern whose result drives the field's requirement indicator.
 */
package com.selnonex.dairyqueen.features.onboarding.signup

import a3.NavEntryHelper
import a3.NavHelper
import a3.StepProgressHelper
import al.SignupHelper
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import bg.FocusChangeListener
import bg.SignUpScreenFragment
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.selnonex.dairyqueen.common.ui.PasswordField
import com.selnonex.dairyqueen.production.R
import gc.ScreenView
import he.EmailFocusListener
import java.util.regex.Pattern
import l6.EmailErrorsObserver
import rd.ValidationState
import u3.ActionClickListener
import zd.SignupStepTwoViews

class SignupStepTwoFragment :
    SignUpScreenFragment(
        R.layout.fragment_sign_up_step_two,
    ) {

    /**
     * Lazy because the navigation graph entry is only reachable once the fragment is attached to a
     * NavController.
     */
    private val backStackEntry: Lazy<NavBackStackEntry> = lazy {
        SignupHelper.findNavController(this).getBackStackEntry(R.id.sign_up_navigation)
    }

    /**
     * Kept in the navigation entry's store, so this step and the other signup steps share one view
     * model instance.
     */
    val viewModel: SignUpViewModel by createViewModelLazy(
        viewModelClass = SignUpViewModel::class,
        storeProducer = { backStackEntry.value.viewModelStore },
        factoryProducer = {
            NavEntryHelper.createViewModelFactory(
                this.requireActivity(),
                backStackEntry.value
            )
        }
    )

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Each required view is looked up in turn; missingId names the one that was not found.
        var missingId = R.id.continueSignupButton
        // Any missing view returns from the block, which leads to the throw after it.
        run {
            val continueSignupButton =
                NavEntryHelper.findChildViewById(view, R.id.continueSignupButton) as Button? ?: return@run
            missingId = R.id.emailField
            val emailField =
                NavEntryHelper.findChildViewById(view, R.id.emailField) as TextInputEditText? ?: return@run
            missingId = R.id.emailFieldLayout
            val emailFieldLayout =
                NavEntryHelper.findChildViewById(view, R.id.emailFieldLayout) as TextInputLayout? ?: return@run
            missingId = R.id.heading
            val heading =
                NavEntryHelper.findChildViewById(view, R.id.heading) as TextView? ?: return@run
            missingId = R.id.linearLayout
            // The linear layout is only checked for presence; it is not passed into the views
            // holder.
            if (NavEntryHelper.findChildViewById(view, R.id.linearLayout) as LinearLayout? == null) return@run
            missingId = R.id.nested_scroll_view
            val nestedScrollView =
                NavEntryHelper.findChildViewById(view, R.id.nested_scroll_view) as NestedScrollView? ?: return@run
            missingId = R.id.passwordContainer
            val passwordContainer =
                NavEntryHelper.findChildViewById(view, R.id.passwordContainer) as PasswordField? ?: return@run
            missingId = R.id.subheading
            val subheading =
                NavEntryHelper.findChildViewById(view, R.id.subheading) as TextView? ?: return@run

            // The layout root must be a CoordinatorLayout, or this cast throws.
            val coordinatorLayout = view as CoordinatorLayout
            val binding = SignupStepTwoViews(
                coordinatorLayout,
                continueSignupButton,
                emailField,
                emailFieldLayout,
                heading,
                nestedScrollView,
                passwordContainer,
                subheading
            )

            analytics.trackScreen(ScreenView("2 - Account Setup"))

            // Clears any error left from an earlier visit, because the error observer is only
            // attached at the end of this setup.
            emailFieldLayout.error = null
            passwordContainer.reset()

            StepProgressHelper.setUp(
                navController = NavHelper.findNavController(coordinatorLayout),
                isRewardsRebrandEnabled = viewModel.isRewardsRebrandEnabled(),
                currentStep = 2,
                shouldShowFinalStep = viewModel.isRewardsEnabled,
                onBackNavigation = { requireActivity().onBackPressedDispatcher.onBackPressed() }
            )

            if (!viewModel.isRewardsRebrandEnabled()) {
                heading.gravity = Gravity.START
                subheading.gravity = Gravity.START
            }

            // Restored before the watcher is added, so the saved email is not written back on
            // restore.
            emailField.setText(viewModel.email)
            emailField.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) = Unit

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) = Unit

                override fun afterTextChanged(s: Editable?) {
                    // Runs after every edit, so the view model always holds the full current text.
                    viewModel.email = s.toString()
                }
            })

            emailField.onFocusChangeListener =
                EmailFocusListener(this@SignupStepTwoFragment, 2)

            passwordContainer.setTextChangedListener(object : PasswordField.TextChangedListener {
                override fun afterTextChanged(editable: Editable?) {
                    viewModel.password = editable.toString()

                    // A password is valid when it has upper and lower case letters, a digit,
                    // a special character, no spaces and 8 to 70 characters.
                    val password = viewModel.password
                    // The pattern is compiled on each edit. For example, "Abcdef1!" matches: it
                    // has an upper case letter, lower case letters, a digit, '!', and 8
                    // characters. "abcdef1!" fails for lack of an upper case letter, and "Abc
                    // def1!" fails because it contains a space.
                    val matches = Pattern.compile("^(?=.*?[A-Z])(?=.*?[a-z])(?=.*?[0-9])(?=.*?[#?!@\$%^&*-])(?!.* ).{8,70}\$")
                        .matcher(password).matches()
                    // Emptiness is checked first, so an empty password is EMPTY rather than
                    // INVALID. Both states turn the requirement indicator off, and only VALID
                    // turns it on.
                    val state = if (password.isEmpty()) {
                        ValidationState.EMPTY
                    } else if (!matches) {
                        ValidationState.INVALID
                    } else {
                        ValidationState.VALID
                    }
                    passwordContainer.setRequirementsMet(state == ValidationState.VALID)
                }
            })
            // Runs after the listener above is attached, so the restored value goes through the
            // same listener if setting it reports a text change.
            passwordContainer.setPasswordValue(viewModel.password)

            // The focus listener goes on the PasswordField's inner edit text, since that view is
            // the one that takes focus.
            passwordContainer.binding.editText.onFocusChangeListener =
                FocusChangeListener(this@SignupStepTwoFragment, 2)

            continueSignupButton.setOnClickListener(
                ActionClickListener(
                    9,
                    binding,
                    this@SignupStepTwoFragment
                )
            )
            // Tied to viewLifecycleOwner, so it is removed with the view and added again when the
            // view is recreated.
            viewModel.emailErrorsState.observe(
                viewLifecycleOwner,
                EmailErrorsObserver(5, binding, this@SignupStepTwoFragment)
            )

            return
        }
        // Names the first view that was not found, using its full resource name.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun getNavController(): NavController {
        throw NullPointerException()
    }
}
