/*
 * Shows and edits checkout contact details (first name, last name, phone and email) in four
 * Material text fields, and keeps the current values in properties that only this class can set.
 * bindContact fills the fields and attaches a TextWatcher to each one. Each watcher copies edits
 * into its property, reports all four values to contactChangedListener, and re-runs that field's
 * show*Error check when liveValidationEnabled is set. The show*Error methods read the stored
 * properties, not the fields, so they judge the last value that bindContact or a watcher recorded.
 * The binding is resolved during construction, so every method can rely on its views being
 * present.
 */
package com.selnonex.dairyqueen.common.ui.checkout

import android.content.Context
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Patterns
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.selnonex.dairyqueen.production.R
import androidx.viewbinding.ViewBindings as ViewFinder
import hg.ValidationError
import androidx.appcompat.content.res.AppCompatResources as DrawableResources
import rg.ViewUtils
import tg.ContactInfoBinding

class CheckoutContactInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    /**
     * Inflates the layout without attaching it, adds it as the only child, then looks up each
     * required view in turn. missingId is moved forward before every lookup, so the exception
     * names the first view not found. For example, if emailFieldLayout is absent, the message
     * reports that ID rather than emailField.
     */
    val binding: ContactInfoBinding = run {
        val view = LayoutInflater.from(context).inflate(R.layout.view_checkout_contact_info, this, false)
        addView(view)
        var missingId = R.id.emailField
        val emailField = ViewFinder.findChildViewById(view, R.id.emailField) as TextInputEditText?
        if (emailField != null) {
            missingId = R.id.emailFieldLayout
            val emailFieldLayout = ViewFinder.findChildViewById(view, R.id.emailFieldLayout) as TextInputLayout?
            if (emailFieldLayout != null) {
                missingId = R.id.firstNameField
                val firstNameField = ViewFinder.findChildViewById(view, R.id.firstNameField) as TextInputEditText?
                if (firstNameField != null) {
                    missingId = R.id.firstNameFieldLayout
                    val firstNameFieldLayout =
                        ViewFinder.findChildViewById(view, R.id.firstNameFieldLayout) as TextInputLayout?
                    if (firstNameFieldLayout != null) {
                        missingId = R.id.lastNameField
                        val lastNameField = ViewFinder.findChildViewById(view, R.id.lastNameField) as TextInputEditText?
                        if (lastNameField != null) {
                            missingId = R.id.lastNameFieldLayout
                            val lastNameFieldLayout =
                                ViewFinder.findChildViewById(view, R.id.lastNameFieldLayout) as TextInputLayout?
                            if (lastNameFieldLayout != null) {
                                missingId = R.id.phoneNumberNameField
                                val phoneNumberNameField =
                                    ViewFinder.findChildViewById(view, R.id.phoneNumberNameField) as TextInputEditText?
                                if (phoneNumberNameField != null) {
                                    missingId = R.id.phoneNumberNameFieldLayout
                                    val phoneNumberNameFieldLayout =
                                        ViewFinder.findChildViewById(view, R.id.phoneNumberNameFieldLayout) as TextInputLayout?
                                    if (phoneNumberNameFieldLayout != null) {
                                        return@run ContactInfoBinding(
                                            emailField,
                                            emailFieldLayout,
                                            firstNameField,
                                            firstNameFieldLayout,
                                            lastNameField,
                                            lastNameFieldLayout,
                                            phoneNumberNameField,
                                            phoneNumberNameFieldLayout
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
    /**
     * Receives all four current values after any watched field changes, not only the one that
     * changed. While this is null, edits are not reported.
     */
    var contactChangedListener: ContactChangedListener? = null
    /**
     * When true, each edit re-validates the edited field at once. When false, error text changes
     * only when a show*Error method is called directly.
     */
    var liveValidationEnabled: Boolean = false

    /**
     * Values start empty and are written only inside this class, by bindContact and the field
     * watchers. Outside code can read them but must go through bindContact to set them.
     */
    var firstName: String? = ""
        private set
    var lastName: String? = ""
        private set
    var phoneNumber: String? = ""
        private set
    var email: String? = ""
        private set

        /**
         * Validates the stored email: null or "" gives EMPTY, otherwise the trimmed text must
         * match Patterns.EMAIL_ADDRESS. A value of only spaces is not empty, trims to "", fails
         * the match, and so shows the invalid-email message rather than the empty one.
         */
        fun showEmailError() {
            val email = this.email
            val validation = when {
                email.isNullOrEmpty() -> ValidationError.EMPTY
                !Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches() -> ValidationError.INVALID
                else -> ValidationError.VALID
            }
            when (validation) {
                ValidationError.INVALID -> binding.emailFieldLayout.error =
                    context.getString(R.string.sign_up_invalid_email)
                ValidationError.EMPTY -> binding.emailFieldLayout.error =
                    context.getString(R.string.sign_up_empty_email)
                ValidationError.VALID -> binding.emailFieldLayout.error = null
                else -> binding.emailFieldLayout.error = null
            }
        }

        fun showFirstNameError() {
            val firstName = this.firstName
            // Blank counts as empty here, so "   " shows the empty-first-name message. Any
            // non-blank text passes, with no length or character checks.
            val validation = if (firstName.isNullOrBlank()) ValidationError.EMPTY else ValidationError.VALID
            binding.firstNameFieldLayout.error = when (validation) {
                ValidationError.EMPTY -> context.getString(R.string.sign_up_empty_first_name)
                ValidationError.VALID -> null
                else -> null
            }
        }

        fun showLastNameError() {
            val lastName = this.lastName
            // Same rule as the first name: null, empty or whitespace-only text is EMPTY, and
            // anything else is VALID.
            val validation = if (lastName.isNullOrBlank()) ValidationError.EMPTY else ValidationError.VALID
            binding.lastNameFieldLayout.error = when (validation) {
                ValidationError.EMPTY -> context.getString(R.string.sign_up_empty_last_name)
                ValidationError.VALID -> null
                else -> null
            }
        }

        /**
         * After any edit, phoneNumber holds digits only, so the length test counts digits: exactly
         * 10 is VALID, while 9 digits, or 11 such as a leading 1 before ten digits, gives the
         * invalid-phone message. A value set by bindContact is stored as passed, so any
         * punctuation in it is counted too.
         */
        fun showPhoneError() {
            val phoneNumber = this.phoneNumber
            val validation = when {
                phoneNumber.isNullOrEmpty() -> ValidationError.EMPTY
                phoneNumber.length != 10 -> ValidationError.INVALID
                else -> ValidationError.VALID
            }
            when (validation) {
                ValidationError.INVALID -> binding.phoneNumberNameFieldLayout.error =
                    context.getString(R.string.sign_up_invalid_phone)
                ValidationError.EMPTY -> binding.phoneNumberNameFieldLayout.error =
                    context.getString(R.string.sign_up_empty_phone)
                ValidationError.VALID -> binding.phoneNumberNameFieldLayout.error = null
                else -> binding.phoneNumberNameFieldLayout.error = null
            }
        }

    /**
     * Fills all four fields and stores their values before this class's own watchers are attached,
     * so the initial setText calls neither notify contactChangedListener nor trigger validation.
     * With editable false, the name and email fields get no watchers, are disabled and show a lock
     * icon.
     */
    fun bindContact(
        firstName: String?,
        lastName: String?,
        phone: String?,
        email: String?,
        editable: Boolean
    ) {
        this.firstName = firstName
        binding.firstNameField.setText(firstName)
        if (editable) {
            binding.firstNameField.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // Stored exactly as typed, surrounding spaces included. Only the blank check
                    // in showFirstNameError rejects whitespace-only input.
                    this@CheckoutContactInfoView.firstName = s.toString()

                    // The listener gets the full contact, with the other three values read from
                    // their properties as last stored.
                    contactChangedListener?.onContactChanged(
                        this@CheckoutContactInfoView.firstName,
                        this@CheckoutContactInfoView.lastName,
                        this@CheckoutContactInfoView.phoneNumber,
                        this@CheckoutContactInfoView.email
                    )

                    if (liveValidationEnabled) {
                        showFirstNameError()
                    }
                }
            })
        }
        ViewUtils.setRequiredHint(
            binding.firstNameField,
            context.getString(R.string.checkout_first_name_required)
        )

        this.lastName = lastName
        binding.lastNameField.setText(lastName)
        if (editable) {
            binding.lastNameField.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    this@CheckoutContactInfoView.lastName = s.toString()

                    contactChangedListener?.onContactChanged(
                        this@CheckoutContactInfoView.firstName,
                        this@CheckoutContactInfoView.lastName,
                        this@CheckoutContactInfoView.phoneNumber,
                        this@CheckoutContactInfoView.email
                    )

                    if (liveValidationEnabled) {
                        showLastNameError()
                    }
                }
            })
        }
        ViewUtils.setRequiredHint(
            binding.lastNameField,
            context.getString(R.string.checkout_last_name_required)
        )


        // The US formatting watcher is added before setText, so the number passed in is also shown
        // formatted.
        binding.phoneNumberNameField.addTextChangedListener(
            PhoneNumberFormattingTextWatcher(
                "US"
            )
        )
        this.phoneNumber = phone
        binding.phoneNumberNameField.setText(phone)
        // Unlike the name and email watchers, this one is attached whether or not editable is
        // true.
        binding.phoneNumberNameField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // The field shows a formatted number; only its digits are kept
                phoneNumber = s.toString().filter { it.isDigit() }

                // Reports the digits-only phone. For example, a field showing a ten-digit number
                // with parentheses, a space and a dash reports just the ten digits.
                contactChangedListener?.onContactChanged(
                    this@CheckoutContactInfoView.firstName,
                    this@CheckoutContactInfoView.lastName,
                    this@CheckoutContactInfoView.phoneNumber,
                    this@CheckoutContactInfoView.email
                )

                if (liveValidationEnabled) {
                    showPhoneError()
                }
            }
        })
        ViewUtils.setRequiredHint(
            binding.phoneNumberNameField,
            context.getString(R.string.checkout_phone_number_required)
        )

        this.email = email
        binding.emailField.setText(email)
        if (editable) {
            binding.emailField.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // Stored untrimmed. showEmailError trims only for the pattern match, so a
                    // trailing space still validates but stays in the value the listener receives.
                    this@CheckoutContactInfoView.email = s.toString()

                    contactChangedListener?.onContactChanged(
                        this@CheckoutContactInfoView.firstName,
                        this@CheckoutContactInfoView.lastName,
                        this@CheckoutContactInfoView.phoneNumber,
                        this@CheckoutContactInfoView.email
                    )

                    if (liveValidationEnabled) {
                        showEmailError()
                    }
                }
            })
        }
        ViewUtils.setRequiredHint(
            binding.emailField,
            context.getString(R.string.checkout_email_address_required)
        )

        // Only the name and email fields are locked. Disabling stops editing, and the custom end
        // icon mode lets the lock drawable be shown.
        if (!editable) {
            binding.firstNameField.isEnabled = false
            binding.lastNameField.isEnabled = false
            binding.emailField.isEnabled = false

            // Locked fields show a lock icon at their end
            binding.firstNameFieldLayout.setEndIconMode(TextInputLayout.END_ICON_CUSTOM)
            binding.lastNameFieldLayout.setEndIconMode(TextInputLayout.END_ICON_CUSTOM)
            binding.emailFieldLayout.setEndIconMode(TextInputLayout.END_ICON_CUSTOM)
            // One drawable instance is shared by all three layouts.
            val lockDrawable = DrawableResources.getDrawable(context, R.drawable.ic_lock)
            binding.firstNameFieldLayout.endIconDrawable = lockDrawable
            binding.lastNameFieldLayout.endIconDrawable = lockDrawable
            binding.emailFieldLayout.endIconDrawable = lockDrawable
        }
    }

    /**
     * A fun interface, so callers can pass a lambda. Once the user has edited the phone field,
     * phone arrives as digits only.
     */
    fun interface ContactChangedListener {
        fun onContactChanged(firstName: String?, lastName: String?, phone: String?, email: String?)
    }
}
