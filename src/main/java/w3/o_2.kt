/*
 * Acts as the empty modifier on the app side. Folds return the initial value untouched, any is
 * false and all is true because there are no elements. real hands ComposeBridge the library's own
 * Modifier companion.
 */
package w3

import androidx.compose.ui.Modifier
import h3.ComposeBridge

/** Modifier.Companion: b is the empty modifier. */
class o_2 private constructor() : ui.ModifierCompanion(), app.modifier.ModifierCompanion, app.compose.layout.ModifierCompanion,
    app.compose.modifier.ModifierCompanion, app.compose.ui.ModifierCompanion, ComposeBridge.Wrapper {
    override fun <R> foldIn(initial: R, operation: (R, Modifier.Element) -> R): R = initial

    override fun <R> foldOut(initial: R, operation: (Modifier.Element, R) -> R): R = initial

    override fun any(predicate: (Modifier.Element) -> Boolean): Boolean = false

    override fun all(predicate: (Modifier.Element) -> Boolean): Boolean = true

    /**
     * Chaining onto the empty modifier yields other unchanged; for example, o_2.b.then(padding)
     * returns that padding modifier itself.
     */
    override infix fun then(other: Modifier): Modifier = other

    override fun real(): Any = Modifier

    override fun toString(): String = "Modifier"

    /**
     * b is the only instance; the private constructor keeps q_2.of's mapping of Modifier to o_2.b
     * to a single object.
     */
    companion object {
        @JvmField
        val b: o_2 = o_2()
    }
}
