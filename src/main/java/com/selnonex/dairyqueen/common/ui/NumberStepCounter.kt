/*
 * A quantity picker with minus and plus buttons around a count. The buttons do not change the
 * count themselves: they pass stepCount minus or plus one to the listener. The shown number
 * changes only when stepCount is assigned, and its setter rewrites the text and content
 * description and re-checks the buttons against stepMin and stepMax.
 */
package com.selnonex.dairyqueen.common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.selnonex.dairyqueen.production.R
import databinding.NumberStepCounterBinding
import listeners.StepCounterListener

class NumberStepCounter(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, DEFAULT_FLAG) {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Initializers assign backing fields without calling these setters, so updateButtonStates,
     * which needs binding, first runs from init.
     */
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

    val binding: NumberStepCounterBinding

    var stepCount: Int = 1
        set(value) {
            field = value
            binding.count.text = value.toString()
            binding.count.contentDescription = context.getString(R.string.content_description_quantity_s, value.toString())
            updateButtonStates(value)
        }

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_step_counter, this, false)
        addView(view)
        binding = NumberStepCounterBinding(
            requireChild<TextView>(view, R.id.count),
            requireChild<Button>(view, R.id.minus),
            requireChild<Button>(view, R.id.plus)
        )

        binding.minus.setOnClickListener { listener?.onStepValueChanged(stepCount - 1) }
        binding.plus.setOnClickListener { listener?.onStepValueChanged(stepCount + 1) }
        // The stepCount initializer skipped its setter, so the first text is written here. The
        // content description is set only on later assignments.
        binding.count.text = stepCount.toString()
        updateButtonStates(stepCount)
    }

    // Fails with the child's resource name when the inflated layout lacks it.
    private fun <T : View> requireChild(root: View, id: Int): T =
        ViewBindings.findChildViewById<T>(root, id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

    /**
     * Both limits are exclusive: with stepMin 0, a count of 1 keeps minus enabled and a count of 0
     * disables it. A null limit leaves that button always enabled. The !! is needed because a
     * mutable property with a setter cannot be smart cast.
     */
    fun updateButtonStates(count: Int) {
        binding.minus.isEnabled = stepMin == null || count > stepMin!!
        binding.plus.isEnabled = stepMax == null || count < stepMax!!
    }
}
