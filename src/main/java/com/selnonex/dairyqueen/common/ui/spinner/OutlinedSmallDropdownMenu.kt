/*
 * A compact variant of the dropdown: it inflates a smaller layout and keeps only the
 * AutoCompleteTextView in its binding. Values reach listeners by matching the field's text against
 * the current adapter's items. It has no setDefault or setHint, so the initial text and hint come
 * from the layout, and text changes come from user selection. Forwarding to listeners is gated by
 * the dropdownEnabled flag.
 */
package com.selnonex.dairyqueen.common.ui.spinner

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.AutoCompleteTextView
import android.widget.FrameLayout

import com.google.android.material.textfield.TextInputLayout
import com.selnonex.dairyqueen.production.R

import databinding.OutlinedSmallDropdownMenuBinding

import dropdown.DropdownItem
import dropdown.DropdownItemAdapter
import dropdown.DropdownItemListener

import viewlookup.ChildViewFinder

class OutlinedSmallDropdownMenu<T>(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    val binding: OutlinedSmallDropdownMenuBinding
    var adapter: DropdownItemAdapter<T>? = null
    private var dropdownEnabled = true

    private var selectedItem: DropdownItem<T>? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_outlined_dropdown_menu_small, this, false)
        addView(view)
        // This only checks the root's type, throwing a ClassCastException if it is not a
        // TextInputLayout. The layout is not stored anywhere.
        view as TextInputLayout
        val dropDownTv = ChildViewFinder.findChildViewById(view, R.id.dropDownTv) as AutoCompleteTextView?
        if (dropDownTv == null) {
            val resourceName = view.resources.getResourceName(R.id.dropDownTv)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
        binding = OutlinedSmallDropdownMenuBinding(dropDownTv)
    }

    fun setItems(menuItems: List<DropdownItem<T>>) {
        // An adapter is rebuilt only when there is none yet or the new list differs by equals.
        // Otherwise the existing adapter and its state are kept.
        if (adapter == null || adapter?.items != menuItems) {
            val newAdapter = DropdownItemAdapter<T>(context, menuItems)
            adapter = newAdapter
            binding.dropDownTv.setAdapter(newAdapter)
        }
    }

    fun setOnDropdownChangedListener(listener: DropdownItemListener<T>) {
        binding.dropDownTv.apply {
            // Every call registers an additional watcher, and previously added listeners keep
            // firing.
            addTextChangedListener(object: TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Changes are forwarded only while dropdownEnabled is true, which is its value
                    // at construction.
                    if (dropdownEnabled) {
                        // The qualifier is required. Inside apply, a bare adapter would resolve to
                        // the AutoCompleteTextView's own ListAdapter, which has no items.
                        // Duplicate labels resolve to the first item, and unmatched text gives
                        // null.
                        val value = this@OutlinedSmallDropdownMenu.adapter?.items
                            ?.firstOrNull { it.label == s.toString() }?.value
                        listener.onValueChanged(value)
                    }
                }

                override fun afterTextChanged(s: Editable?) { }
            })
        }
    }
}
