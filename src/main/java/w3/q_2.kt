package w3

import androidx.compose.ui.Modifier
import h3.ComposeBridge

/** Modifier. Bridges hand the library's modifiers back as a q_2 through [of]. */
interface q_2 : Modifier2 {
    /** then */
    fun h(other: Any?): q_2 = of(then(real(other)))

    companion object {
        /** The library modifier as a q_2. */
        @JvmStatic
        fun of(modifier: Modifier): q_2 = when {
            modifier is q_2 -> modifier
            modifier === Modifier -> o_2.b
            else -> ModifierHolder(modifier)
        }

        /** The library modifier behind a q_2 (Modifier itself for o_2.b). */
        @JvmStatic
        fun real(modifier: Any?): Modifier = ComposeBridge.unwrap(modifier) as Modifier? ?: Modifier
    }
}

private class ModifierHolder(val modifier: Modifier) : q_2, Modifier by modifier, ComposeBridge.Wrapper {
    override fun real(): Any = modifier

    override fun equals(other: Any?): Boolean = other is ModifierHolder && other.modifier == modifier

    override fun hashCode(): Int = modifier.hashCode()

    override fun toString(): String = modifier.toString()
}
