package app.ui.deals

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

/**
 * Drawable painters read inside a composition. The members that take (id, changed, composer) are the
 * compiled form of painterResource(id); load is the source form.
 */
object IconKt {
    @JvmStatic
    fun painterResource(id: Int, changed: Int, composer: Any): f4.a_2 = t8_2.d(id, changed, composer)

    @JvmStatic
    fun iconPainter(id: Int, changed: Int, composer: Any): f4.a_2 = t8_2.d(id, changed, composer)

    @JvmStatic
    fun icon(id: Int, changed: Int, composer: Any): f4.a_2 = t8_2.d(id, changed, composer)

    @JvmStatic
    fun painter(id: Int, changed: Int, composer: Any): f4.a_2 = t8_2.d(id, changed, composer)

    @JvmStatic
    fun loadPainter(id: Int, changed: Int, composer: Any): f4.a_2 = t8_2.d(id, changed, composer)

    @JvmStatic
    fun iconResource(id: Int, changed: Int, composer: Any): f4.a_2 = t8_2.d(id, changed, composer)

    @JvmStatic
    fun loadIcon(id: Int, changed: Int, composer: Any): f4.a_2 = t8_2.d(id, changed, composer)

    @JvmStatic
    fun d(id: Int, changed: Int, composer: Any): f4.a_2 = t8_2.d(id, changed, composer)

    @Composable
    @JvmStatic
    fun load(id: Int, changed: Int): f4.a_2 = f4.a_2.of(painterResource(id))
}
