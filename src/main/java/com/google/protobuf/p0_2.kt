package com.google.protobuf

import h3.j_2

/**
 * Static helpers the shrinker merged and placed under this name (no protobuf code): string
 * building steps, the throw of a set that must be empty, and the composite-key-hash step of an
 * inlined Layout.
 */
object p0_2 {

    /** remember { SnackbarHostState() } after an empty slot: the new state, stored in the slot. */
    @JvmStatic
    fun C(composer: Any): app.compose2.s8_2 {
        val state = app.compose2.s8_2()
        (composer as androidx.compose.runtime.Composer).updateRememberedValue(state)
        return state
    }

    /** Layout node update: Updater.set(hash, setHash), then Updater.reconcile(applyBlock). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun N(hash: Int, composer: Any, setHash: Any?, reconcileComposer: Any, applyBlock: Any?) {
        j_2.g(composer, hash, setHash as Function2<Any?, Any?, Unit>)
        if (applyBlock is Function1<*, *>) {
            j_2.j(reconcileComposer, applyBlock as Function1<Any?, Unit>)
        }
    }

    /** A collection that must be empty has an entry: the first one names the failure. */
    @JvmStatic
    fun D(iterator: Iterator<*>): RuntimeException = IllegalStateException("Unexpected entry: " + iterator.next())

    /** prefix + value + suffix. */
    @JvmStatic
    fun E(suffix: Char, prefix: String, value: Any?): String = prefix + value + suffix

    /** prefix + value + suffix. */
    @JvmStatic
    fun G(value: Any?, prefix: String, suffix: String): String = prefix + value + suffix

    /** first + second. */
    @JvmStatic
    fun H(first: String, second: Any?): String = first + second

    /** prefix + number + suffix, left open. */
    @JvmStatic
    fun J(number: Int, prefix: String, suffix: String): StringBuilder {
        val builder = StringBuilder(prefix)
        builder.append(number)
        builder.append(suffix)
        return builder
    }

    /** A builder that starts with text. */
    @JvmStatic
    fun K(text: String): StringBuilder = StringBuilder(text)
}
