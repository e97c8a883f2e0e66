package runtime

/** The cart content's name for the runtime's MutableState (what rememberSaveable hands back there). */
typealias MutableValueHolder = androidx.compose.runtime.MutableState<Any?>
