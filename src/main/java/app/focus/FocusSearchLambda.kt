/*
 * Runs one focus search step for a search scope. It returns true if the owner's active target has
 * moved away from the node focused in this view. Otherwise it returns the search result, and a
 * false result becomes null while the scope still has more content.
 */
package app.focus

import geometry.Bounds
import layoutnodes.NodeUtils
import searchscope.SearchScope

class FocusSearchLambda(val focusedNodeInThisView: FocusTarget, val owner: FocusTarget, val origin: Any?, val direction: Int, val searchCallback: FocusSearchCallback, val kind: Int) : (SearchScope) -> Boolean? {
    override fun invoke(layoutDirection: SearchScope): Boolean? {
        when (kind) {
            0 -> {
                val focusedNodeFromOwner = ((NodeUtils.requireOwner(owner).focusOwner as FocusController).findActiveFocusTarget())
                // Kind 0 searches from a FocusTarget origin, and every other kind searches from a
                // Bounds origin via RectFocusSearch. Example: a search that returns false while
                // hasMoreContent() is true yields null.
                val foundNextItem =
                    if (focusedNodeInThisView !== focusedNodeFromOwner) true
                    else FocusSearchHelper.searchFromNode(
                        owner,
                        origin as FocusTarget,
                        direction,
                        searchCallback
                    ).takeIf { it || !layoutDirection.hasMoreContent() }

                return foundNextItem
            }
            else -> {
                val focusedNodeFromOwner = (NodeUtils.requireOwner(owner).focusOwner as FocusController).findActiveFocusTarget()
                val foundNextItem =
                    if (focusedNodeInThisView !== focusedNodeFromOwner) true
                    else RectFocusSearch.searchFromBounds(direction, searchCallback, owner, origin as Bounds)
                        .takeIf { it || !layoutDirection.hasMoreContent() }

                return foundNextItem
            }
        }
    }
}
