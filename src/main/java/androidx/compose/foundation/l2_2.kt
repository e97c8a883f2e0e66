package androidx.compose.foundation

import h3.ComposeBridge

/** ScrollState (the library state held in [state]); l2_2(initial) is ScrollState(initial). */
class l2_2(@JvmField val state: ScrollState) : ComposeBridge.Wrapper {
    constructor(initial: Int) : this(ScrollState(initial))

    override fun real(): Any = state
}
