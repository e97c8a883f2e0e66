/*
 * Wraps a search field with a navigation icon and a clear button, keeps the current text in query
 * and reports events to a single InputSearchBoxListener. Text typed by the user flows through the
 * text watcher, which updates query, toggles the clear button and notifies the listener. The clear
 * button resets the text and notifies the listener afterward. The root's selected state is
 * recomputed on focus changes and on clear, from both the query and the focus.
 */
package com.selnonex.dairyqueen.common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import com.selnonex.dairyqueen.production.R
import databinding.ViewInputSearchBoxBinding
import rg.ViewUtils
import watcher.SearchTextWatcher

class InputSearchBox(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {
    private var inputSearchBoxListener:InputSearchBoxListener? = null
    var query:String? = ""
    val binding: ViewInputSearchBoxBinding
    init {
        val layout = LayoutInflater.from(context).inflate(R.layout.view_input_search_box, this, false)
        addView(layout)
        val navigationIcon = ViewBindings.findChildViewById<ImageView>(layout, R.id.navigationIcon)
            ?: throw NullPointerException("Missing required view with ID: " + layout.resources.getResourceName(R.id.navigationIcon))
        val searchResultClearBtn = ViewBindings.findChildViewById<ImageView>(layout, R.id.searchResultClearBtn)
            ?: throw NullPointerException("Missing required view with ID: " + layout.resources.getResourceName(R.id.searchResultClearBtn))
        val root = layout as LinearLayout
        val searchResultEt = ViewBindings.findChildViewById<EditText>(layout, R.id.searchResultEt)
            ?: throw NullPointerException("Missing required view with ID: " + layout.resources.getResourceName(R.id.searchResultEt))
        binding = ViewInputSearchBoxBinding(navigationIcon, searchResultClearBtn, root, searchResultEt)

        query = ""
        // Runs before the text watcher is added, so this initial empty text does not reach the
        // listener.
        updateQueryView("", true)
        binding.searchResultClearBtn.setOnClickListener { onClearClicked(this) }
        binding.searchResultEt.addTextChangedListener(SearchTextWatcher {
            query = it
            // Passing false avoids calling setText from inside a text change, which would feed the
            // watcher again.
            updateQueryView(it,false)
            inputSearchBoxListener?.onQueryChanged(query!!)
        })
        binding.navigationIcon.setOnClickListener {
            inputSearchBoxListener?.onNavigationClicked()
        }
        binding.searchResultEt.onFocusChangeListener = View.OnFocusChangeListener { _, b ->
            onFocusChanged(this,b)
        }
    }

    /**
     * The clear button is visible only for a non-blank term, so a term of "  " keeps it hidden.
     */
    fun updateQueryView(term: String?, forceTextUpdate:Boolean= false) {
        if (forceTextUpdate) {
            binding.searchResultEt.setText(term)
        }
        ViewUtils.setVisible(binding.searchResultClearBtn, !term.isNullOrBlank())
    }
    private fun setHighlighted(focus : Boolean){
        // Example: query "abc" keeps the root selected after focus is lost, while an empty query
        // is selected only while the field has focus.
        binding.root.isSelected = query.isNullOrBlank().not() || focus
    }

    fun setInputSearchBoxListener(listener: InputSearchBoxListener) {
        inputSearchBoxListener = listener
    }

    interface InputSearchBoxListener {
        fun onNavigationClicked()
        fun onQueryChanged(query: String?)
        fun onCleared()
    }

    companion object {
        const val INITIAL_STATE = 0
        fun onFocusChanged(searchBox : InputSearchBox,focus:Boolean ){
            searchBox.setHighlighted(focus)
        }
        fun onClearClicked(searchBox: InputSearchBox) {
            // The EditText's watchers see this setText, so the watcher added in init also gets the
            // empty text before onCleared runs.
            searchBox.updateQueryView("", true)
            searchBox.setHighlighted(searchBox.binding.searchResultEt.hasFocus())
            searchBox.inputSearchBoxListener?.onCleared()
        }
    }
}
