/*
 * The same step counter pattern, with ImageView minus and plus controls and its own layout. Clicks
 * hand stepCount minus or plus one to the listener, and only an assignment to stepCount changes
 * the shown number and re-checks the limits. Changing stepMin or stepMax re-checks the controls
 * against the current count at once.
 */
package com.selnonex.dairyqueen.common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.selnonex.dairyqueen.production.R
import databinding.OptionChoiceStepCounterBinding
import listeners.StepCounterListener

class OptionChoiceStepCounter(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, DEFAULT_FLAG) {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    var stepMax: Int? = null
        set(value) {
            field = value
            updateButtonStates(stepCount)
        }

    var stepMin: Int? = 0
        set(value) {
            field = value
            updateButtonStates(stepCount)
        }

    var listener: StepCounterListener? = null

    val binding: OptionChoiceStepCounterBinding

    /**
     * Updates only the number text; no content description is written for the count here.
     */
    var stepCount: Int = 1
        set(value) {
            field = value
            binding.count.text = value.toString()
            updateButtonStates(value)
        }

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_option_choice_step_counter, this, false)
        addView(view)
        binding = OptionChoiceStepCounterBinding(
            requireChild<TextView>(view, R.id.count),
            requireChild<ImageView>(view, R.id.minus),
            requireChild<ImageView>(view, R.id.plus)
        )

        binding.minus.setOnClickListener { listener?.onStepValueChanged(stepCount - 1) }
        binding.plus.setOnClickListener { listener?.onStepValueChanged(stepCount + 1) }
        binding.count.text = stepCount.toString()
        // The defaults give a count of 1 over a minimum of 0 and no maximum, so both controls
        // start enabled.
        updateButtonStates(stepCount)
    }

    // Fails with the child's resource name when the inflated layout lacks it.
    private fun <T : View> requireChild(root: View, id: Int): T =
        ViewBindings.findChildViewById<T>(root, id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

    /**
     * A disabled view does not deliver clicks. At stepMax 3 and count 3, the plus control
     * therefore stops sending 4 to the listener.
     */
    fun updateButtonStates(count: Int) {
        binding.minus.isEnabled = stepMin == null || count > stepMin!!
        binding.plus.isEnabled = stepMax == null || count < stepMax!!
    }
}
