package app.dispatch8

import app.wrapper.DelegatingCallbacks
import java.util.HashMap

/**
 * Shared adapter for many callback and provider interfaces; [kind] selects the behaviour
 * of the methods that several uses share and what [target] holds.
 */
open class TaggedDispatcher {
    @JvmField
    val kind: Int

    @JvmField
    var target: Any? = null

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }


    constructor(kind: Int, marker: Byte) {
        this.kind = kind
        // Kinds not listed here leave target null.
        when (kind) {
            6 -> {
                val callbacks = DelegatingCallbacks(8, false)
                callbacks.delegate = HashMap<Any?, Any?>()
                target = callbacks
                return
            }
            else -> return
        }
    }
}
