package app.compose.state

/** Compose's mutable state holder under the name this package's callers import. */
typealias MutableState<T> = androidx.compose.runtime.MutableState<T>
