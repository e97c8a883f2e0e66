/*
 * Runs the first sign-up step, which collects a first name, last name and phone number into a
 * SignUpViewModel scoped to the sign_up_navigation back stack entry. onCreate may copy a
 * UserProfile argument into that view model once. onViewCreated then finds the views, builds the
 * binding, sets the toolbar and headings, and copies each field into the view model as the user
 * types. Validation runs for a field when it loses focus, and for all three fields when the
 * continue button is tapped. The resulting errors arrive through fieldErrorsState, and
 * handleFieldErrors either shows them or moves on to the legal step.
 */
package com.selnonex.dairyqueen.features.onboarding.signup

import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.selnonex.dairyqueen.production.R

import common.AndroidSupport
import databinding.ToolbarBinding
import common.setUpToolbar

import databinding.FragmentSignUpStepOneBinding

import profile.UserProfile

import tracking.ScreenViewEvent

import ui.BaseFragment

class SignupStepOneFragment : BaseFragment(R.layout.fragment_sign_up_step_one) {

  /**
   * Lazy because findNavController only works once the fragment is attached. Scoping to the
   * sign_up_navigation entry keeps the view model alive while the user moves between destinations
   * inside that graph.
   */
  private val backStackEntry by lazy { findNavController().getBackStackEntry(R.id.sign_up_navigation) }
  private val viewModel: SignUpViewModel by
      createViewModelLazy(SignUpViewModel::class, { backStackEntry.viewModelStore }) {
        AndroidSupport.createViewModelFactory(requireActivity(), backStackEntry)
      }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The takeIf guard makes the copy happen once, because the block itself sets isRewardsEnabled
    // to true. For example, if the user edits firstName and the fragment is recreated, onCreate
    // runs again but skips the copy, so the edit is kept.
    arguments?.getParcelable<UserProfile>(USER_EXTRA)?.takeIf { !viewModel.isRewardsEnabled }?.let {
      viewModel.apply {
        isRewardsEnabled = true
        firstName = it.firstName
        lastName = it.lastName
        phone = it.phone
        email = it.email
        birthday = it.birthday
        isTermsAccepted = it.isTermsAccepted
        isOptedIntoSms = it.isOptedIntoSms
        zipCode = it.zipCode
        cityName = it.cityName
        stateName = it.stateName
        countryName = it.countryName
        isSubmitting = it.isSubmitting
        // A null pendingToken in the profile is stored as an empty string.
        pendingToken = it.pendingToken ?: ""
      }
    }
    // Unlike the profile copy, this runs on every onCreate. A missing argument bundle or key gives
    // false.
    viewModel.apply { hasMarketingOptIn = arguments?.getBoolean(FB_EXTRA, false) ?: false }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Every view of the layout must be present; the first missing one is reported by its resource name.
    fun missingView(id: Int): Nothing =
        throw NullPointerException(
            "Missing required view with ID: ".plus(view.resources.getResourceName(id)))
    // Each cast is to a nullable type. A missing view reaches missingView, while a view of the
    // wrong class throws ClassCastException instead.
    val continueSignUpButton: Button =
        AndroidSupport.findChildViewById(view, R.id.continueSignupButton) as Button?
            ?: missingView(R.id.continueSignupButton)
    val firstNameField: TextInputEditText =
        AndroidSupport.findChildViewById(view, R.id.firstNameField) as TextInputEditText?
            ?: missingView(R.id.firstNameField)
    val firstNameTextInputLayout: TextInputLayout =
        AndroidSupport.findChildViewById(view, R.id.firstNameFieldLayout) as TextInputLayout?
            ?: missingView(R.id.firstNameFieldLayout)
    val headingTextViewOriginal: TextView =
        AndroidSupport.findChildViewById(view, R.id.heading_original) as TextView?
            ?: missingView(R.id.heading_original)
    val headingTextViewRebrand: TextView =
        AndroidSupport.findChildViewById(view, R.id.heading_rebrand) as TextView?
            ?: missingView(R.id.heading_rebrand)
    val lastNameField: TextInputEditText =
        AndroidSupport.findChildViewById(view, R.id.lastNameField) as TextInputEditText?
            ?: missingView(R.id.lastNameField)
    val lastNameTextInputLayout: TextInputLayout =
        AndroidSupport.findChildViewById(view, R.id.lastNameFieldLayout) as TextInputLayout?
            ?: missingView(R.id.lastNameFieldLayout)
    AndroidSupport.findChildViewById(view, R.id.linearLayout) as LinearLayout?
        ?: missingView(R.id.linearLayout)
    val phoneNumberField: TextInputEditText =
        AndroidSupport.findChildViewById(view, R.id.phoneNumberNameField) as TextInputEditText?
            ?: missingView(R.id.phoneNumberNameField)
    val phoneNumberTextInputLayout: TextInputLayout =
        AndroidSupport.findChildViewById(view, R.id.phoneNumberNameFieldLayout) as TextInputLayout?
            ?: missingView(R.id.phoneNumberNameFieldLayout)
    val subheadingTextViewOriginal: TextView =
        AndroidSupport.findChildViewById(view, R.id.subheading_original) as TextView?
            ?: missingView(R.id.subheading_original)
    // The layout root must be a CoordinatorLayout, or this cast throws.
    val root = view as CoordinatorLayout
    val binding =
        FragmentSignUpStepOneBinding(
            root,
            continueSignUpButton,
            firstNameField,
            firstNameTextInputLayout,
            headingTextViewOriginal,
            headingTextViewRebrand,
            lastNameField,
            lastNameTextInputLayout,
            phoneNumberField,
            phoneNumberTextInputLayout,
            subheadingTextViewOriginal)
    // Old error text is cleared when the view is rebuilt. Current errors only reappear when
    // fieldErrorsState delivers a value to the observer below.
    firstNameTextInputLayout.error = null
    lastNameTextInputLayout.error = null
    phoneNumberTextInputLayout.error = null
    tracker().track(ScreenViewEvent("1 - Lets Get Started"))

    val lifecycleOwner = ToolbarBinding.bind(root)

    if (viewModel.isRewardsEnabled) {
      // In the profile-seeded flow, the toolbar action asks for confirmation first. The negative
      // button pops the whole sign_up_navigation graph inclusively, which leaves sign-up, and the
      // positive button only dismisses the dialog.
      lifecycleOwner.setUpToolbar(viewModel.isRewardsRebrandEnabled(), 1, true) {
        MaterialAlertDialogBuilder(requireContext())
            .setNegativeButton(R.string.sign_up_exit_sign_up) { _, _ ->
              findNavController().popBackStack(R.id.sign_up_navigation, true)
            }
            .setPositiveButton(R.string.sign_up_continue_signing_up) { dialog, _ -> dialog.dismiss() }
            .setMessage(R.string.sign_up_are_you_sure_you_want_to_cancel)
            .create()
            .show()
      }
    } else {
      // Otherwise the toolbar action goes through the activity's back dispatcher, like a system
      // back press.
      lifecycleOwner.setUpToolbar(viewModel.isRewardsRebrandEnabled(), 1, false) {
        requireActivity().onBackPressedDispatcher.onBackPressed()
      }
    }

    // The rebrand mode shows only its own heading, while the original mode shows both a heading
    // and a subheading.
    if (viewModel.isRewardsRebrandEnabled()) {
      headingTextViewRebrand.visibility = View.VISIBLE
    } else {
      headingTextViewOriginal.visibility = View.VISIBLE
      subheadingTextViewOriginal.visibility = View.VISIBLE
    }

    // These texts change only the original views, so in rebrand mode they are set but stay hidden.
    if (viewModel.isRewardsEnabled) {
      headingTextViewOriginal.text = getString(R.string.sign_up_almost_done)
      subheadingTextViewOriginal.text = getString(R.string.sign_up_correct_info)
    }

    // The text is restored before the watcher is attached, so restoring it does not write back to
    // the view model.
    firstNameField.setText(viewModel.firstName)
    firstNameField.addTextChangedListener(
        object : TextWatcher {
          override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
          override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
          override fun afterTextChanged(s: Editable?) {
            viewModel.firstName = s.toString()
          }
        })
    // Validation runs only when focus leaves the field, not on every keystroke.
    firstNameField.onFocusChangeListener =
        View.OnFocusChangeListener { _, hasFocus -> if (!hasFocus) viewModel.validateFirstName() }

    lastNameField.setText(viewModel.lastName)
    lastNameField.addTextChangedListener(
        object : TextWatcher {
          override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
          override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
          override fun afterTextChanged(s: Editable?) {
            viewModel.lastName = s.toString()
          }
        })
    lastNameField.onFocusChangeListener =
        View.OnFocusChangeListener { _, hasFocus -> if (!hasFocus) viewModel.validateLastName() }

    // The formatting watcher is attached before setText, so the stored digits are shown formatted.
    phoneNumberField.addTextChangedListener(PhoneNumberFormattingTextWatcher("US"))
    phoneNumberField.setText(viewModel.phone)
    // This watcher is attached after the formatter, so it receives formatted text and keeps only
    // the digits. For example, a field showing (555) 123-4567 stores 5551234567.
    phoneNumberField.addTextChangedListener(
        object : TextWatcher {
          override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
          override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
          override fun afterTextChanged(s: Editable?) {
            viewModel.phone = s.toString().filter { it.isDigit() }
          }
        })
    phoneNumberField.onFocusChangeListener =
        View.OnFocusChangeListener { _, hasFocus -> if (!hasFocus) viewModel.validatePhoneNumber() }

    continueSignUpButton.setOnClickListener {
      // Clearing focus makes the focused field's listener fire with hasFocus false before
      // validateStepOne runs.
      binding.root.clearFocus()
      viewModel.validateStepOne()
    }

    // The observer is tied to the view lifecycle, so it stops when the view is destroyed and is
    // added again for each new view.
    viewModel.fieldErrorsState.observe(viewLifecycleOwner) { fieldErrors ->
      handleFieldErrors(binding, fieldErrors)
    }
  }

  /**
   * Only the EMPTY value of each error enum produces a message, and any other value clears the
   * error. Navigation happens only when all three errors are null. For example, if only
   * lastNameError is EMPTY, the last-name message shows and the fragment stays on this step.
   */
  private fun handleFieldErrors(
      binding: FragmentSignUpStepOneBinding,
      fieldErrors: SignUpViewModel.FieldErrors
  ) {
    binding.firstNameFieldLayout.error =
        when (fieldErrors.firstNameError) {
          FirstNameFieldError.EMPTY -> getString(R.string.sign_up_first_name_is_invalid)
          else -> null
        }
    binding.lastNameFieldLayout.error =
        when (fieldErrors.lastNameError) {
          LastNameFieldError.EMPTY -> getString(R.string.sign_up_last_name_is_invalid)
          else -> null
        }
    binding.phoneNumberNameFieldLayout.error =
        when (fieldErrors.phoneNumberError) {
          PhoneNumberFieldError.EMPTY -> getString(R.string.sign_up_phone_is_invalid)
          else -> null
        }
    if (fieldErrors.firstNameError == null &&
        fieldErrors.lastNameError == null &&
        fieldErrors.phoneNumberError == null) {
      val directions = SignupStepOneFragmentDirections.actionSignUpToLegal()
      findNavController().navigate(directions)
    }
  }

  override fun navController(): NavController {
    throw NullPointerException()
  }

  companion object {
    /**
     * These are the argument keys that onCreate reads: a UserProfile parcelable and a boolean
     * flag.
     */
    const val USER_EXTRA = "USER"
    const val FB_EXTRA = "FROM_FACEBOOK"
    const val DEFAULT_INDEX = 0
  }
}
