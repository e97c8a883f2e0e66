package b2

/** AnimatedVisibilityScope: the library's own scope (AnimatedVisibility hands it to the content lambda). */
typealias c0_2 = androidx.compose.animation.AnimatedVisibilityScope
