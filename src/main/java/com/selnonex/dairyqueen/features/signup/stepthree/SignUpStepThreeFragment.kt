/*
 * Sets up the third sign-up screen: it checks that each expected view exists, builds the binding
 * from those views, fills the fields from the view model's sign-up manager and attaches listeners.
 * The stored birthday and terms flag fill the fields first. Later edits go to the text watcher and
 * the checked-change listener, which both receive the fragment. A link button gets a click
 * listener only when the preference manager returns a link. The view model's state and terms event
 * are observed for the life of the view, and the view model itself is resolved lazily from this
 * fragment's own store.
 */
package com.selnonex.dairyqueen.features.signup.stepthree

import actions.OpenUrlClickListener
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavController
import androidx.viewbinding.ViewBindings
import buttons.BindingClickListener
import clicks.LinkClickListener
import clicks.UrlClickListener
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.selnonex.dairyqueen.production.R
import databinding.FragmentSignUpEnhancementStepThreeBinding
import databinding.ToolbarBinding
import events.FragmentObserver
import extensions.setUpToolbar
import fragments.BaseFragment
import fragments.BirthdayTextWatcher
import fragments.TermsCheckedChangeListener
import listeners.FieldFocusListener
import observers.BindingObserver

class SignUpStepThreeFragment : BaseFragment(R.layout.fragment_sign_up_enhancement_step_three) {
    /**
     * The owner is the fragment itself, so the view model lives as long as this fragment's store.
     * Creation extras and the factory come from the owner's defaults, and fall back to empty
     * extras and the fragment's default factory.
     */
    private val viewModelLazy = run {
        val owner = lazy<ViewModelStoreOwner>(LazyThreadSafetyMode.NONE) { this }
        createViewModelLazy(SignUpStepThreeViewModel::class, { owner.value.viewModelStore }, extrasProducer = {
            (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }, factoryProducer = {
            val factory = (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            factory ?: defaultViewModelProviderFactory
        })
    }

    companion object {
        const val DEFAULT_ID = 0
    }

    /**
     * The first read creates or fetches the view model, so read it only once the fragment has a
     * view model store, as onViewCreated does.
     */
    val viewModel: SignUpStepThreeViewModel
        get() = viewModelLazy.value

    override fun navController(): NavController {
        throw NullPointerException()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The message uses the full resource name of the id, such as "<package>:id/birthdayField",
        // so a missing view can be found in the layout.
        fun missingViewError(id: Int) =
            NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        // Every view of the layout has to be present before the binding is built.
        val accessibilityButton = ViewBindings.findChildViewById<Button>(view, R.id.accessibilityButton)
            ?: throw missingViewError(R.id.accessibilityButton)
        val birthdayField = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.birthdayField)
            ?: throw missingViewError(R.id.birthdayField)
        val birthdayFieldLayout = ViewBindings.findChildViewById<TextInputLayout>(view, R.id.birthdayFieldLayout)
            ?: throw missingViewError(R.id.birthdayFieldLayout)
        // This view and the other lookups whose result is discarded only prove that the view
        // exists, because the binding constructor takes just the nine views kept below.
        ViewBindings.findChildViewById<TextView>(view, R.id.consentTxt)
            ?: throw missingViewError(R.id.consentTxt)
        val continueSignupButton = ViewBindings.findChildViewById<Button>(view, R.id.continueSignupButton)
            ?: throw missingViewError(R.id.continueSignupButton)
        ViewBindings.findChildViewById<TextView>(view, R.id.heading)
            ?: throw missingViewError(R.id.heading)
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.linearLayout)
            ?: throw missingViewError(R.id.linearLayout)
        val privacyButton = ViewBindings.findChildViewById<Button>(view, R.id.privacyButton)
            ?: throw missingViewError(R.id.privacyButton)
        ViewBindings.findChildViewById<TextView>(view, R.id.subheading)
            ?: throw missingViewError(R.id.subheading)
        val termsButton = ViewBindings.findChildViewById<Button>(view, R.id.termsButton)
            ?: throw missingViewError(R.id.termsButton)
        val termsCheckbox = ViewBindings.findChildViewById<CheckBox>(view, R.id.termsCheckbox)
            ?: throw missingViewError(R.id.termsCheckbox)
        val termsCheckboxErrorLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.termsCheckboxErrorLayout)
            ?: throw missingViewError(R.id.termsCheckboxErrorLayout)
        ViewBindings.findChildViewById<TextView>(view, R.id.termsCheckboxErrorTxt)
            ?: throw missingViewError(R.id.termsCheckboxErrorTxt)
        // Throws ClassCastException if the layout root is not a CoordinatorLayout.
        val root = view as CoordinatorLayout
        val binding = FragmentSignUpEnhancementStepThreeBinding(root, accessibilityButton, birthdayField, birthdayFieldLayout, continueSignupButton, privacyButton, termsButton, termsCheckbox, termsCheckboxErrorLayout)
        hostActivity().onScreenShown()
        // The toolbar is bound from the same root view, and its back action goes through the
        // activity's back-press dispatcher, so any registered back callbacks still run.
        setUpToolbar(ToolbarBinding.bind(root), 3) {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        val birthdayHintString = getString(R.string.sign_up_birthday_helper_text)
        val spannableString = SpannableString(birthdayHintString)
        // The bold span covers the whole text, from 0 to its length; with INCLUSIVE_EXCLUSIVE,
        // text added at the start would turn bold but text added at the end would not.
        spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, birthdayHintString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        birthdayFieldLayout.helperText = spannableString
        // The saved birthday is set before the watcher is added, so filling in the field does not
        // reach BirthdayTextWatcher as a user edit.
        birthdayField.setText(viewModel.signUpManager.birthday)
        birthdayField.addTextChangedListener(BirthdayTextWatcher(this, binding))
        birthdayField.setOnFocusChangeListener(FieldFocusListener(3, this))
        val isTermsAccepted = viewModel.signUpManager.termsAccepted
        // The stored flag is applied before the listener is attached, so restoring it does not
        // fire TermsCheckedChangeListener.
        termsCheckbox.isChecked = isTermsAccepted
        termsCheckbox.setOnCheckedChangeListener(TermsCheckedChangeListener(this))
        val privacyLink = viewModel.sharedPreferenceManager.getPrivacyLink()
        // When no link is stored, the button gets no click listener and tapping it does nothing;
        // the same holds for the accessibility and terms buttons below.
        if (privacyLink != null) {
            privacyButton.setOnClickListener(UrlClickListener(3, this, privacyLink))
        }
        val accessibilityLink = viewModel.sharedPreferenceManager.getAccessibilityLink()
        if (accessibilityLink != null) {
            accessibilityButton.setOnClickListener(OpenUrlClickListener(10, this, accessibilityLink))
        }
        val termsLink = viewModel.sharedPreferenceManager.getTermsLink()
        if (termsLink != null) {
            termsButton.setOnClickListener(LinkClickListener(10, this, termsLink))
        }
        continueSignupButton.setOnClickListener(BindingClickListener(10, binding, this))
        // Observing with viewLifecycleOwner ties both observers to the view, so a recreated view
        // does not pile up duplicates and a destroyed view gets no updates.
        viewModel.state.observe(viewLifecycleOwner, BindingObserver(5, binding, this))
        viewModel.termsEvent.observe(viewLifecycleOwner, FragmentObserver(14, this))
    }
}
