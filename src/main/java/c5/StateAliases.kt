package c5

/** ToggleableState. */
typealias a_2 = androidx.compose.ui.state.ToggleableState
