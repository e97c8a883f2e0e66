package ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import f4.a_2

/** painterResource under the name the MFA screen calls it by, held as the app's painter name (f4.a_2). */
object PainterResources {
    /** The drawable [id] as a painter; [changed] is the compiled call's changed flags, not used. */
    @Composable
    fun painter(id: Int, changed: Int): a_2 = a_2.of(painterResource(id))
}
