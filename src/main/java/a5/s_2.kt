/*
 * Applies a semantics modifier to a modifier taken as Any?. Inside the library's receiver lambda,
 * the caller's untyped property block runs with the SemanticsPropertyReceiver as its argument, and
 * the result is passed through q_2.of.
 */
package a5

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.semantics
import w3.q_2

/** SemanticsModifierKt: a = clearAndSetSemantics(properties), b = semantics(mergeDescendants, properties). */
object s_2 {
    @JvmStatic
    fun a(modifier: Any?, properties: Function1<*, *>): q_2 {
        @Suppress("UNCHECKED_CAST")
        val block = properties as Function1<Any?, Any?>
        // clearAndSetSemantics drops the descendants' semantics and keeps only what block sets.
        return q_2.of(q_2.real(modifier).clearAndSetSemantics { block(this) })
    }

    @JvmStatic
    fun b(modifier: Any?, mergeDescendants: Boolean, properties: Function1<*, *>): q_2 {
        @Suppress("UNCHECKED_CAST")
        val block = properties as Function1<Any?, Any?>
        return q_2.of(q_2.real(modifier).semantics(mergeDescendants) { block(this) })
    }
}
