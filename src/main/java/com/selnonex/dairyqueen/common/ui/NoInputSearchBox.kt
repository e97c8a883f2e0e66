/*
 * Shows a search term as text with a clear icon. Assigning searchText updates the label and,
 * through setText, shows the icon and marks the box selected only when the text is not blank. A
 * tap on binSearchBox reports onClear to the listener set with setNoInputSearchBoxListener; the
 * box does not erase its own text.
 */
package com.selnonex.dairyqueen.common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.selnonex.dairyqueen.production.R
import databinding.NoInputSearchBoxBinding
import rg.setVisible

class NoInputSearchBox : FrameLayout {
	val binding: NoInputSearchBoxBinding

	constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, DEFAULT_FLAG) {
		val view = LayoutInflater.from(context).inflate(R.layout.view_no_input_search_box, this, false)
		addView(view)
		val searchResultClearBtn = requireChild<ImageView>(view, R.id.searchResultClearBtn)
		val layout = view as LinearLayout
		binding = NoInputSearchBoxBinding(searchResultClearBtn, layout, requireChild<TextView>(view, R.id.searchResultTv))
		binding.binSearchBox.setOnClickListener { listener?.onClear() }

		// Property initializers run before this secondary constructor's body, so searchText is
		// still null here. The box therefore starts with the icon hidden and unselected.
		setText(searchText)
	}

	// Fails with the child's resource name when the inflated layout lacks it.
	private fun <T : View> requireChild(root: View, id: Int): T =
		ViewBindings.findChildViewById<T>(root, id)
			?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

	fun setNoInputSearchBoxListener(listener: OnClearListener) {
		this.listener = listener
	}

	var searchText: String? = null
		set(searchText) {
			field = searchText
			setText(searchText)
		}

	private var listener: OnClearListener? = null

	private fun setText(text: String?) {
		binding.searchResultTv.text = text
		// Blank counts as empty, so a string of spaces hides the icon just as null does.
		val hasText = !(text.isNullOrBlank())
		binding.searchResultClearBtn.setVisible(hasText)
		binding.binSearchBox.isSelected = hasText
	}

	companion object {
		const val DEFAULT_FLAG = 0
	}

	interface OnClearListener {
		fun onClear()
	}
}
