package app.compose2

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.errors.HashCombiner
import h3.ComposeBridge

/*
 * Compose runtime steps the shrinker merged into the class the app calls HashCombiner, as the decompiled composables
 * of this package call them (HashCombiner.update / provideColor / invoke).
 */

/** The inlined Updater.set of a node property: remembers [key] and applies [value] to the node through [block]. */
@Suppress("UNCHECKED_CAST")
fun HashCombiner.update(key: Any?, composer: Any, value: Any?, block: Function2<*, *, *>) {
    val c: Composer = ComposeBridge.real(composer)
    c.updateRememberedValue(key)
    c.apply(value, block as Any?.(Any?) -> Unit)
}

/** local provides Color(color). */
fun HashCombiner.provideColor(color: Long, local: h3.z2_2): h3.p1_2 = local.provides(Color(color.toULong()))

/** Calls [content] with the composer and the changed flags, then ends the node opened before it (endNode). */
@Suppress("UNCHECKED_CAST")
fun HashCombiner.invoke(changed: Int, content: Any?, composer: Any, endNode: Boolean) {
    (ComposeBridge.content(content) as (Any, Int) -> Unit).invoke(composer, changed)
    if (endNode) ComposeBridge.real(composer).endNode()
}
