package app.ui.deals

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * String resources read inside a composition. The members that take a composer are the compiled
 * form (the composer the runtime handed over, as any of its names); get and load are the source form.
 */
object StringLoader {
    @JvmStatic
    fun loadString(id: Int, composer: Any): String = u8_2.g(id, composer)

    @JvmStatic
    fun getString(id: Int, composer: Any): String = u8_2.g(id, composer)

    @JvmStatic
    fun stringResource(id: Int, composer: Any): String = u8_2.g(id, composer)

    @JvmStatic
    fun g(id: Int, composer: Any): String = u8_2.g(id, composer)

    @JvmStatic
    fun getFormattedString(id: Int, formatArgs: Array<Any?>, composer: Any): String = u8_2.h(id, formatArgs, composer)

    @Composable
    @JvmStatic
    fun get(id: Int): String = stringResource(id)

    @Composable
    @JvmStatic
    fun load(id: Int): String = stringResource(id)
}
