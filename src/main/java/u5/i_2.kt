/*
 * Hosts an Android View inside Compose for callers that pass untyped arguments: the factory and
 * update functions are cast to their View types, the modifier is turned into a library Modifier
 * through q_2.real, and AndroidView runs inside a composable lambda invoked with the given
 * composer.
 */
package u5

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.viewinterop.AndroidView
import h3.ComposeBridge
import w3.q_2

/** AndroidView_androidKt under its shrunk name: a = AndroidView(factory, modifier, update). */
object i_2 {
    /**
     * A null update becomes an empty block, so AndroidView always receives an update function.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(factory: Function1<*, *>, modifier: Any?, update: Function1<*, *>?, composer: Any, changed: Int) {
        // Casting the composable lambda to (Composer, Int) -> Unit lets this plain function run it
        // against the handed-over composer; the 0 is the lambda's changed argument.
        val content: @Composable () -> Unit = {
            AndroidView(
                factory = factory as (Context) -> View,
                modifier = q_2.real(modifier),
                update = (update as ((View) -> Unit)?) ?: {},
            )
        }
        (content as (Composer, Int) -> Unit).invoke(ComposeBridge.real(composer), 0)
    }
}
