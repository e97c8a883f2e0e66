/*
 * Loads a drawable as a painter for callers holding only an untyped composer, by running
 * painterResource in a composable lambda on it.
 */
package app.ui.deals

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import h3.ComposeBridge

/** PainterResources_androidKt: d = painterResource(id) (changed flags second, composer last). */
object t8_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun d(id: Int, changed: Int, composer: Any): f4.a_2 {
        var painter: Painter? = null
        val content: @Composable () -> Unit = { painter = painterResource(id) }
        (content as (Composer, Int) -> Unit).invoke(ComposeBridge.real(composer), 0)
        // The lambda above ran synchronously, so painter is set; f4.a_2.of wraps it.
        return f4.a_2.of(painter!!)
    }
}
