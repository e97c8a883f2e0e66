package app.runtime

/** The runtime's State under the name the compose shell's screen host casts its overlay state to. */
typealias State<T> = androidx.compose.runtime.State<T>
