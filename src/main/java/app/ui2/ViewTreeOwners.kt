/*
 * Stores an r9.f_2 in a view tag and finds the nearest one among a view and its ancestors,
 * stopping once a parent is not a View.
 */
package app.ui2

import android.view.View

import com.selnonex.dairyqueen.production.R

fun View.findSavedStateOwner(): r9.f_2? {
    var current: View? = this
    while (current != null) {
        val owner = current.getTag(R.id.view_tree_saved_state_registry_owner) as? r9.f_2
        if (owner != null) {
            return owner
        }
        val parent = viewParentOf(current)
        current = parent as? View
    }
    return null
}

fun View.setSavedStateOwner(savedStateRegistryOwner: r9.f_2?) {
    setTag(R.id.view_tree_saved_state_registry_owner, savedStateRegistryOwner)
}

fun isNotUtf8Continuation(b: Byte): Boolean {
    // Signed bytes 0x80..0xBF are -128..-65 and fail, while 0xC3 is -61 and passes.
    return b > -65
}
