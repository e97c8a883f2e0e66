package app.ui.deals

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.layoutId
import app.constraint.ConstraintState
import constraint.GeneratedLayoutId

/*
 * Out of the build (README, "Sources out of the build"): constraintlayout-compose's binding of measurables to their
 * constraint widgets, which the shrinker merged into ActionButtonList.kt beside ActionTextButton; only the library
 * itself calls it. Moved out verbatim, unchanged.
 */

fun bindListItems(
    state: ConstraintState,
    rowItems: List<Measurable>
) {
    rowItems.forEachIndexed { _, widget ->
        // Items without a layout id get a generated one
        var layoutId: Any? = widget.layoutId
        if (layoutId == null) {
            widget.s()
            // A fresh GeneratedLayoutId is made on each call, so such items get a new state key
            // every pass. For them, s() also runs twice.
            layoutId = GeneratedLayoutId()
        }
        val layoutState = state.getOrCreateLayoutFor(layoutId.toString())
        // A null layout state skips binding, but s() still runs.
        if (layoutState != null) {
            layoutState.view = widget
            // companionWidget is only set when a constraint widget already exists.
            layoutState.constraintWidget?.companionWidget = widget
        }
        widget.s()
    }
}
