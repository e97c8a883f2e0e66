/*
 * Reads string resources for callers holding only an untyped composer, running stringResource in a
 * composable lambda on it and returning the captured text.
 */
package app.ui.deals

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import h3.ComposeBridge

/** StringResources_androidKt: g = stringResource(id), h = stringResource(id, formatArgs). */
object u8_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun g(id: Int, composer: Any): String {
        var text = ""
        val content: @Composable () -> Unit = { text = stringResource(id) }
        (content as (Composer, Int) -> Unit).invoke(ComposeBridge.real(composer), 0)
        return text
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun h(id: Int, formatArgs: Array<Any?>, composer: Any): String {
        var text = ""
        // Null arguments become the text "null" first, since stringResource takes non-null values;
        // e.g. [null, 3] formats as if given ["null", 3].
        val content: @Composable () -> Unit = { text = stringResource(id, *formatArgs.map { it ?: "null" }.toTypedArray()) }
        (content as (Composer, Int) -> Unit).invoke(ComposeBridge.real(composer), 0)
        return text
    }
}
