package holders

import app.di2.SiftFragmentTracking

/**
 * The holder RecentOrdersFragment keeps its fragment-lifecycle callbacks in (`ValueHolder(8)`, registered on the
 * parent fragment manager in onCreateView): kind 8, as in the other screens' `X(8)`, is the Sift tracking callbacks.
 */
class ValueHolder(kind: Int) {
    /** The callbacks of [kind]. */
    val value: Any = SiftFragmentTracking(kind)
}
