/*
 * A password input with a helper line below it that switches between three looks. showRequirements
 * shows the bold requirements text with no icon or error, and setValidState(true) adds a green
 * check on top of that. showFieldError hides the helper line and shows the same text as the
 * layout's error, with a red icon. Edits reach the caller through the watcher that
 * setTextChangedListener installs.
 */
package com.selnonex.dairyqueen.common.ui

import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.selnonex.dairyqueen.production.R
import databinding.PasswordFieldBinding
import theme.getThemeColor

class PasswordField : FrameLayout {

	val binding: PasswordFieldBinding

	constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
		val view = LayoutInflater.from(context).inflate(R.layout.view_password_field, this, false)
		addView(view)
		binding = PasswordFieldBinding(
			view as LinearLayout,
			requireChild<TextView>(view, R.id.helpAndErrorTextMustContain),
			requireChild<TextInputEditText>(view, R.id.passwordField),
			requireChild<TextInputLayout>(view, R.id.passwordFieldLayout)
		)
	}

	// Fails with the child's resource name when the inflated layout lacks it.
	private fun <T : View> requireChild(root: View, id: Int): T =
		ViewBindings.findChildViewById<T>(root, id)
			?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

	var listener: OnTextChangedListener? = null

	fun setHintText(string: String) {
		binding.passwordFieldLayout.hint = string
	}

	fun setPasswordValue(password: String) {
		// setText triggers the text watchers, so a listener that is already set is told about this
		// value too.
		binding.passwordField.setText(password)

	}

	/**
	 * Each call registers another watcher. Every watcher forwards to whichever listener was stored
	 * last at the time the change happens.
	 */
	fun setTextChangedListener(listener: OnTextChangedListener) {
		this.listener = listener
		binding.passwordField.addTextChangedListener(object : TextWatcher {
			override fun beforeTextChanged(
				charSequence: CharSequence?,
				start: Int,
				count: Int,
				after: Int
			) {
			}

			override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}

			override fun afterTextChanged(editable: Editable?) {
				this@PasswordField.listener?.onPasswordChanged(editable)
			}
		})
	}

	fun showRequirements() {
		// The bold style covers a fixed character range from the start of the string.
		val req = SpannableStringBuilder(context.getString(R.string.sign_up_password_must_contain))
		req.setSpan(
			StyleSpan(Typeface.BOLD),
			0,
			66,
			0
		)

		binding.helpAndErrorTextMustContain.text = req
		binding.helpAndErrorTextMustContain.visibility = View.VISIBLE
		binding.helpAndErrorTextMustContain.setTextColor(context.getThemeColor(android.R.attr.textColorSecondary))
		// Clearing the error and the start icon undoes an earlier showFieldError.
		binding.passwordFieldLayout.error = null
		binding.passwordFieldLayout.startIconDrawable = null
	}

	fun setValidState(validState: Boolean) {
		if (validState) {
			// This must run before the check icon is set, because showRequirements clears the
			// start icon.
			showRequirements()
			binding.passwordFieldLayout.startIconDrawable =
				ContextCompat.getDrawable(context, R.drawable.ic_green_check)
		} else {
			// False only removes the icon; the helper text and any error stay as they were.
			binding.passwordFieldLayout.startIconDrawable = null
		}
	}

	fun showFieldError() {
		binding.helpAndErrorTextMustContain.text = null
		binding.helpAndErrorTextMustContain.visibility = View.GONE
		binding.passwordFieldLayout.startIconDrawable =
			ContextCompat.getDrawable(context, R.drawable.ic_red_error)
		binding.passwordFieldLayout.error = context.getString(R.string.sign_up_password_must_contain)
	}

	interface OnTextChangedListener {
		fun onPasswordChanged(editable: Editable?)
	}
}
