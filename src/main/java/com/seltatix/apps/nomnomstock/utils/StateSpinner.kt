package com.seltatix.apps.nomnomstock.utils

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.seltatix.apps.nomnomstock.R
import fr.ganfra.materialspinner.MaterialSpinner

/**
 * [StateSpinner] shows the names of all [State] values as spinner items.
 */
internal class StateSpinner : MaterialSpinner {

    /**
     * Stays null until the first selection callback, so state is null until then.
     */
    private var selectedState: State? = null
    val state: State?
        get() = selectedState

    //<editor-folder desc="Constructors">
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, android.R.attr.spinnerStyle)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Items follow State.values() order, so an adapter position equals the enum ordinal;
        // onItemSelected depends on this to index State.values().
        val adapter = ArrayAdapter<String>(context, R.layout.state_spinner_item, State.values().map { s -> s.stateName })
        adapter.setDropDownViewResource(R.layout.state_spinner_dropdown_item_layout)
        setAdapter(adapter)
    }
    //</editor-folder>

    /**
     * The specified listener will be called when a state is selected.
     * [setOnItemSelectedListener] is overridden in this class and rejects any non-null listener.
     */
    fun setOnStateSelectedListener(listener: (State) -> Unit) {
        // Calls super directly, because the override of setOnItemSelectedListener rejects every
        // non-null listener.
        super.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            // Clearing the selection keeps the last selected state.
            override fun onNothingSelected(parent: AdapterView<*>?) {}
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The position indexes State.values() directly and holds only while the adapter
                // order above is kept.
                val selectedState = State.values()[position]

                // The state is stored and announced before the caller's listener runs, so the
                // listener already sees the new value through state.
                applyState(selectedState)
                listener(selectedState)
            }
        })
    }

    override fun setOnItemSelectedListener(listener: AdapterView.OnItemSelectedListener?) {
        // Null is let through, so clearing the listener never throws.
        if(listener != null)
            throw IllegalStateException("Operation not supported please use setOnStateSelectedListener(...)")
        super.setOnItemSelectedListener(null)
    }

    /**
     * This private method will updates contentDescription and accessibility announcements
     */
    private fun applyState(state: State) {
        this.selectedState = state

        contentDescription = context.getString(R.string.state_spinner_content_description, state.stateName)
        AppUtils.announce(context, context.getString(R.string.state_spinner_selected_anounce_text, state.stateName))
    }

}
