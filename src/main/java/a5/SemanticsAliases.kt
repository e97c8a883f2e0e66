package a5

/** SemanticsPropertyReceiver: the library's own receiver (semantics blocks get it from the library). */
typealias c0_2 = androidx.compose.ui.semantics.SemanticsPropertyReceiver
