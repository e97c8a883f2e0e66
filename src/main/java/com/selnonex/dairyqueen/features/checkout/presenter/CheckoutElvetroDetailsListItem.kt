/*
 * A list row that shows one input view per custom field. Each call to setViewState clears the
 * container and rebuilds every input from the given list. When validate is on, a required field
 * with no text shows an error. The last input gets the Done keyboard action.
 */
package com.selnonex.dairyqueen.features.checkout.presenter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.LinearLayout
import bindings.CheckoutCurbsideDetailsBinding
import com.selnonex.dairyqueen.production.R
import layouts.ViewLookup
import orders.CustomField
import views.CustomFieldView

class CheckoutElvetroDetailsListItem(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    val binding: CheckoutCurbsideDetailsBinding

    init {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.view_checkout_elvetro_details_list_item, this, false)
        addView(view)
        // If the layout lacks inputContainer, init throws, naming the missing resource.
        val inputContainer = ViewLookup.findChildViewById(view, R.id.inputContainer) as LinearLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.inputContainer))
            )
        binding = CheckoutCurbsideDetailsBinding(inputContainer)
    }

    fun setViewState(viewState: ElvetroDetailsViewState) {
        // The container is cleared first, so repeated calls do not stack duplicate inputs.
        binding.inputContainer.removeAllViews()
        viewState.customFields.forEachIndexed { index, field ->
            val customFieldView = CustomFieldView(context).apply {
                customField = field
                // Inside apply, unqualified names such as binding resolve against the new
                // CustomFieldView before the enclosing row. When validate is false, no error is
                // ever shown.
                binding.inputLayout.error = if (viewState.validate) {
                    with(customField) {
                        // Whitespace-only values count as empty, so a required field holding "  "
                        // shows the error, while an optional field never does.
                        if (this.isRequired && (this.value == null || this.value.isBlank())) getContext().getString(
                            R.string.checkout_this_field_is_required
                        ) else null
                    }
                } else null
                // Only the final field gets IME_ACTION_DONE. With three fields, that is the one at
                // index 2.
                if (index == viewState.customFields.size - 1) binding.editText.imeOptions =
                    EditorInfo.IME_ACTION_DONE
            }
            // Inputs are added in list order.
            binding.inputContainer.addView(customFieldView)
        }
    }

    data class ElvetroDetailsViewState(
        val customFields: List<CustomField>,
        val validate: Boolean
    )
}
