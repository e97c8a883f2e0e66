/*
 * Builds the third signup step, where the user enters a birthday and sets the SMS opt-in checkbox.
 * After the base fragment's setup, it looks up every required child view, bundles them into a
 * SignupStepThreeViews holder and wires them to a SignUpViewModel kept in the sign_up_navigation
 * back stack entry. Saved birthday and opt-in values are put back into the widgets before their
 * listeners are attached, and later edits write back to the view model. Privacy, accessibility and
 * terms buttons get click handlers only when the preference manager supplies the matching URL.
 * Birthday errors are observed for the life of the view.
 */
package com.selnonex.dairyqueen.features.onboarding.signup

import a3.NavEntryHelper
import a3.NavHelper
import a3.StepProgressHelper
import al.SignupHelper
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import bg.BaseSignUpFragment
import bg.FocusChangeListener
import bg.TermsCheckedListener
import ce.ClickAction
import ce.LinkClickAction
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.selnonex.dairyqueen.production.R
import gc.ScreenView
import l6.BirthdayErrorsObserver
import u3.ActionClickListener
import u3.UrlClickListener
import zd.SignupStepThreeViews

class SignupStepThreeFragment : BaseSignUpFragment(
    R.layout.fragment_sign_up_step_three,
) {

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    /**
     * Resolved lazily on first use, because the navigation graph entry can only be found once the
     * fragment is attached to a NavController.
     */
    private val backStackEntry: Lazy<NavBackStackEntry> = lazy {
        SignupHelper.findNavController(this).getBackStackEntry(R.id.sign_up_navigation)
    }

    /**
     * Stored in the sign_up_navigation entry's ViewModelStore rather than this fragment's, so
     * every step using this same pattern gets the same SignUpViewModel instance and entered values
     * survive moving between steps.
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
        var missingId = R.id.accessibilityButton
        // A lookup that finds nothing leaves the block early and falls through to the throw below;
        // only the final return skips it.
        run {
            val accessibilityButton =
                NavEntryHelper.findChildViewById(view, R.id.accessibilityButton) as Button? ?: return@run
            missingId = R.id.birthdayField
            val birthdayField =
                NavEntryHelper.findChildViewById(view, R.id.birthdayField) as TextInputEditText? ?: return@run
            missingId = R.id.birthdayFieldLayout
            val birthdayFieldLayout =
                NavEntryHelper.findChildViewById(view, R.id.birthdayFieldLayout) as TextInputLayout? ?: return@run
            missingId = R.id.continueSignupButton
            val continueSignupButton =
                NavEntryHelper.findChildViewById(view, R.id.continueSignupButton) as Button? ?: return@run
            missingId = R.id.heading
            val heading =
                NavEntryHelper.findChildViewById(view, R.id.heading) as TextView? ?: return@run
            missingId = R.id.linearLayout
            val linearLayout =
                NavEntryHelper.findChildViewById(view, R.id.linearLayout) as LinearLayout? ?: return@run
            missingId = R.id.privacyButton
            val privacyButton =
                NavEntryHelper.findChildViewById(view, R.id.privacyButton) as Button? ?: return@run
            missingId = R.id.subheading
            val subheading =
                NavEntryHelper.findChildViewById(view, R.id.subheading) as TextView? ?: return@run
            missingId = R.id.termsButton
            val termsButton =
                NavEntryHelper.findChildViewById(view, R.id.termsButton) as Button? ?: return@run
            missingId = R.id.termsCheckbox
            val termsCheckbox =
                NavEntryHelper.findChildViewById(view, R.id.termsCheckbox) as CheckBox? ?: return@run
            missingId = R.id.termsCheckboxErrorLayout
            val termsCheckboxErrorLayout =
                NavEntryHelper.findChildViewById(view, R.id.termsCheckboxErrorLayout) as LinearLayout? ?: return@run

            // The layout's root must be a CoordinatorLayout, or this cast throws
            // ClassCastException.
            val coordinatorLayout = view as CoordinatorLayout
            val binding = SignupStepThreeViews(
                coordinatorLayout,
                accessibilityButton,
                birthdayField,
                birthdayFieldLayout,
                continueSignupButton,
                heading,
                linearLayout,
                privacyButton,
                subheading,
                termsButton,
                termsCheckbox,
                termsCheckboxErrorLayout
            )

            analytics.trackScreen(ScreenView("3 - Treat Yourself"))

            // Back navigation goes through the activity's back dispatcher, so the step indicator's
            // back action takes the same path as a system back press.
            StepProgressHelper.setUp(
                navController = NavHelper.findNavController(coordinatorLayout),
                isRewardsRebrandEnabled = viewModel.isRewardsRebrandEnabled(),
                currentStep = 3,
                shouldShowFinalStep = viewModel.isRewardsEnabled,
                onBackNavigation = { requireActivity().onBackPressedDispatcher.onBackPressed() }
            )

            // Only the non-rebranded design left-aligns the headings; otherwise the gravity from
            // the layout stays.
            if (!viewModel.isRewardsRebrandEnabled()) {
                heading.gravity = Gravity.START
                subheading.gravity = Gravity.START
            }

            val optedIn = viewModel.isOptedIntoSms
            // Set before the listener is attached, so restoring the saved value does not fire
            // TermsCheckedListener.
            termsCheckbox.isChecked = optedIn
            termsCheckbox.setOnCheckedChangeListener(
                TermsCheckedListener(
                    this@SignupStepThreeFragment,
                    binding
                )
            )

            val helperText = getString(R.string.sign_up_birthday_helper_text)

            // The bold span runs from index 0 to the full length, so the whole helper text is
            // bold; for a 20-character string it covers 0 to 20.
            val properHelperText = SpannableString(helperText)
            properHelperText.setSpan(
                StyleSpan(Typeface.BOLD),
                DEFAULT_INDEX,
                helperText.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )

            birthdayFieldLayout.helperText = properHelperText

            // Filled in before the watcher is added, so restoring the saved birthday is not run
            // through formatting or written back.
            birthdayField.setText(viewModel.birthday)
            birthdayField.addTextChangedListener(object : TextWatcher {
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
                ) {
                    // formatInput gets the change's start offset and the current text; null means
                    // the text is left as typed. setText calls this watcher again with the
                    // formatted text, so the nested calls end only once formatInput returns null.
                    val formattedString = SignupHelper.formatInput(start, s)
                    if (formattedString != null) {
                        birthdayField.setText(formattedString)
                        // setText puts the cursor at the start, so it is moved to the end to let
                        // typing continue.
                        birthdayField.setSelection(formattedString.length)
                    }

                    // Reads the field, not s, so after a reformat the formatted value is stored.
                    // This runs on every change, including the nested one.
                    viewModel.birthday = birthdayField.text.toString()
                }

                override fun afterTextChanged(s: Editable?) = Unit
            })

            birthdayField.onFocusChangeListener =
                FocusChangeListener(this@SignupStepThreeFragment, 1)

            continueSignupButton.setOnClickListener(ActionClickListener(8, binding, this@SignupStepThreeFragment))

            val preferenceManager = viewModel.sharedPreferenceManager
            // With no privacy URL the button gets no click listener and does nothing.
            preferenceManager.getPrivacyUrl()?.let {
                privacyButton.setOnClickListener(UrlClickListener(5, this@SignupStepThreeFragment, it))
            }

            preferenceManager.getAccessibilityUrl()?.let {
                accessibilityButton.setOnClickListener(ClickAction(9, this@SignupStepThreeFragment, it))
            }

            preferenceManager.getTermsUrl()?.let {
                termsButton.setOnClickListener(LinkClickAction(7, this@SignupStepThreeFragment, it))
            }

            // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed
            // and is added again on the next onViewCreated.
            viewModel.birthdayErrorsState.observe(viewLifecycleOwner, BirthdayErrorsObserver(7, binding, this@SignupStepThreeFragment))

            return
        }
        // getResourceName gives the full name of the first view not found, such as
        // package:id/termsButton.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun getNavController(): NavController {
        throw NullPointerException()
    }
}
