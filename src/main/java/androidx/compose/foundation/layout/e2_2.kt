package androidx.compose.foundation.layout

/** RowScope. */
interface e2_2 : RowScope {
    /** weight(weight, fill) on an empty modifier, as decompiled callers call it on the scope. */
    fun a(weight: Float, fill: Boolean): w3.q_2 = w3.q_2.of(androidx.compose.ui.Modifier.weight(weight, fill))
}
