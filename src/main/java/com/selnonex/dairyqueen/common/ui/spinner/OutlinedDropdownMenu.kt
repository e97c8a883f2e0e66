/*
 * Turns an AutoCompleteTextView inside an outlined text-input layout into a typed dropdown over
 * DropdownItem<T>. setItems builds the adapter that the choices come from, and setDefault writes
 * an item's label into the text field. Registered listeners map each text change back to a value
 * by matching the text against the adapter's current items. That lookup happens when the event
 * fires, so changes that occur before setItems, or text that matches no label, reach listeners as
 * null.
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

import databinding.OutlinedDropdownMenuBinding

import dropdown.DropdownItem
import dropdown.DropdownItemAdapter
import dropdown.DropdownItemListener

import viewlookup.ChildViewFinder

class OutlinedDropdownMenu<T>(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    val binding: OutlinedDropdownMenuBinding
    var adapter: DropdownItemAdapter<T>? = null

    /**
     * Tracks only the item last applied through setDefault. A pick the user makes from the list
     * does not update it.
     */
    private var selectedItem: DropdownItem<T>? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_outlined_dropdown_menu, this, false)
        addView(view)
        // The cast throws a ClassCastException if the root is not a TextInputLayout. The layout is
        // kept in binding so that setHint can reach it.
        val layout = view as TextInputLayout
        val dropDownTv = ChildViewFinder.findChildViewById(view, R.id.dropDownTv) as AutoCompleteTextView?
        if (dropDownTv == null) {
            val resourceName = view.resources.getResourceName(R.id.dropDownTv)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
        binding = OutlinedDropdownMenuBinding(layout, dropDownTv)
    }

    fun setDefault(item: DropdownItem<T>?) {
        // Comparing with equals skips rewriting an unchanged item, which avoids a redundant
        // text-change callback.
        if (selectedItem != item) {
            selectedItem = item
            // Passing false stops the AutoCompleteTextView from filtering, and a null item clears
            // the text. The change still fires registered watchers, so listeners receive the new
            // default's value.
            binding.dropDownTv.setText(item?.label, false)
        }
    }

    fun setItems(menuItems: List<DropdownItem<T>>) {
        // The adapter is replaced only when the list differs by equals. A new list holding equal
        // items keeps the current adapter.
        if (adapter == null || adapter?.items != menuItems) {
            val newAdapter = DropdownItemAdapter<T>(context, menuItems)
            adapter = newAdapter
            binding.dropDownTv.setAdapter(newAdapter)
        }
    }

    fun setHint(hint: String) {
        binding.textInputLayout.hint = hint
    }

    fun setOnDropdownChangedListener(listener: DropdownItemListener<T>) {
        // Each call adds another watcher. Earlier listeners stay registered and all of them fire
        // on every change.
        binding.dropDownTv.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The first item whose label equals the text wins, so duplicate labels resolve to
                // the earliest one. If there is no adapter or no match, the listener gets null.
                val value = adapter?.items?.firstOrNull { it.label == s.toString() }?.value
                listener.onValueChanged(value)
            }

            override fun afterTextChanged(s: Editable?) { }
        })
    }
}
