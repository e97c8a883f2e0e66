package app.state

/** SnapshotMutableState under this package's name: the runtime's mutable state (h3.q2_2 states are ones). */
typealias SnapshotMutableState<T> = androidx.compose.runtime.MutableState<T>
